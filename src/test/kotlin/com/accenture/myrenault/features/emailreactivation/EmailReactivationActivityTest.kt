/*
 * Opens EmailReactivationActivity with an account's login and registration token as extras.
 * Tapping the resend label must make the server count one more verification mail for that account.
 * Because the server updates the stored account object, the test polls that object's counter.
 */
package com.accenture.myrenault.features.emailreactivation

import android.content.Intent
import android.view.View
import backend.AccountsBackend
import com.accenture.myrenault.R
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.ScreenRig

/**
 * The verification screen as sign-up opens it (the address and the registration's token)
 * has the sign-in service send the verification mail again when its resend link is tapped.
 */
@RunWith(RobolectricTestRunner::class)
class EmailReactivationActivityTest {

    private val rig = ScreenRig()

    @After
    fun close() = rig.close()

    @Test
    fun theResendLinkSendsTheVerificationMailAgain() {
        val account = AccountsBackend.Account("ada@example.org", "Secret123", "uid-1", "person-2", "account-2", "reg-token-1", JsonObject())
        // The account is keyed by its login, and the extras below pass that same login and
        // regToken, so the resend request matches this entry.
        rig.server.collection("accounts")[account.login] = account
        val intent = Intent(rig.app, EmailReactivationActivity::class.java)
            .putExtra(EmailReactivationActivity.EMAIL, account.login)
            .putExtra(EmailReactivationActivity.REG_TOKEN_KEY, account.regToken)
        val activity = Robolectric.buildActivity(EmailReactivationActivity::class.java, intent).setup().get()

        activity.findViewById<View>(R.id.email_reactivation_cta_label).performClick()
        // The resend goes out asynchronously, so the test waits until the counter reaches exactly
        // 1; a second send would never satisfy this condition.
        rig.await { account.verificationMailsResent == 1 }
    }
}
