/*
 * Logs the user out through the GSAPI singleton. When that singleton has an app context and a
 * valid session, it logs out directly. Otherwise, if GigyaHelper is not initialized yet, it first
 * initializes it with the key and target from gigyaApi and then logs out.
 */
package unnamed

import android.content.Context
import com.gigya.socialize.android.GSAPI
import com.bradeza.configurator.central.model.configuration.gigya.GigyaApiConnect

/**
 * This class will make the user logout by gigya
 */
object GigyaLogoutHelper {

    @JvmStatic
    fun logOut(gigyaApi : GigyaApiConnect, context: Context) {
        if (GSAPI.getInstance().appContext != null && GSAPI.getInstance().session != null && GSAPI.getInstance().session.isValid) {
            GSAPI.getInstance().logout()
            return
        }
        val apiKey = gigyaApi.apiKey
        val target = gigyaApi.target
        if (!GigyaHelper.initialized) {
            GigyaHelper.initGigya(context, apiKey, target)
            GSAPI.getInstance().logout()
            return
        }
        NullPointerException("GSAPI context == null")
    }

}
