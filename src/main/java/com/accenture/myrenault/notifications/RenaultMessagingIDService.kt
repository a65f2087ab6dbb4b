package com.accenture.myrenault.notifications

import com.google.firebase.messaging.FirebaseMessagingService
import com.neolane.android.v1.NeolaneException
import unnamed.NeolaneRegistration
import unnamed.RegistrationThread
import unnamed.NeolaneRequester
import unnamed.PreferencesManager
import java.io.IOException

open class RenaultMessagingIDService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        // The person id may be absent before login; in that case the new token is not sent
        // anywhere.
        val personeId = PreferencesManager.getInstance().getString("PERSON_ID")
        //update your token on server if customer id is present
        registerDeviceToServer(token, personeId)
    }


    /**
     * Register device token on your server for push notification
     */
    private fun registerDeviceToServer(token: String?, personeId: String?) {
        // Both values are required; with either null, no registration task is created and nothing
        // is retried.
        if (token != null && personeId != null) {
            val tokenRegistrationTask = RegistrationThread(
                NeolaneRegistration(NeolaneRequester.getInstance()),  // Neolane request
                token, // Push token get on onNewToken()
                personeId, // Customer ID
                this, // Context
                TokenSaveCallback()  // Callback
            )
            tokenRegistrationTask.start()
        }
    }

    /**
     * Callback to handle Neolane success reply
     */
    class TokenSaveCallback : NeolaneRegistration.RegistrationCallback {
        override fun onComplete(value: String?, extra: Any?) {
            // This flag is set only on success and never cleared here, so a later failed
            // registration leaves an earlier true value in place.
            PreferencesManager.getInstance().setBoolean("TOKEN_MESSAGING_SAVE_TO_SERVER", true)
        }

        /**
         * IO and Neolane failures are swallowed, leaving the saved flag unchanged.
         */
        override fun onIOException(e: IOException?, extra: Any?) {
            // do nothing
        }

        override fun onNeolaneException(e: NeolaneException?, extra: Any?) {
            // do nothing
        }
    }
}
