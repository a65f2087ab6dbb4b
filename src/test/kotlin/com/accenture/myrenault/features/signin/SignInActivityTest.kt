/*
 * Walks from the welcome screen through two sign-in attempts against an account registered on the
 * rig's server. The welcome screen's button must start SignInActivity for request 999, and that
 * activity is built from the same intent. A wrong password shows the error text for code 403042
 * and keeps the screen open. The right password finishes the screen with RESULT_OK, starts
 * MainActivity and stores the login id and the account's UID in preferences. Handing that result
 * back must finish the welcome screen too.
 */
package com.accenture.myrenault.features.signin

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.AccountsBackend
import com.accenture.myrenault.R
import com.accenture.myrenault.activities.MainActivity
import com.accenture.myrenault.features.unloggedhome.LoginActivity
import com.gigya.socialize.android.GSAPI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AccountWiring
import unnamed.ScreenRig
import unnamed.SignupErrorMessages

/**
 * The welcome screen's sign-in button opens the sign-in screen (request 999); an account signed
 * up on the accounts stand-in signs in there with its e-mail and password, which opens the main
 * shell and closes the welcome screen; a wrong password is refused on the screen.
 */
@RunWith(RobolectricTestRunner::class)
class SignInActivityTest {

    private val rig = ScreenRig()

    @After
    fun close() {
        // GSAPI keeps one instance for the process, so its session is cleared here or the next
        // test would start signed in.
        GSAPI.getInstance().logout()
        rig.close()
    }

    /**
     * Fills both fields and presses connect; the address is the same every time, and only the
     * password changes.
     */
    private fun signIn(screen: SignInActivity, password: String) {
        screen.findViewById<EditText>(R.id.signin_mail).setText("ada@example.org")
        screen.findViewById<EditText>(R.id.signin_password).setText(password)
        screen.findViewById<View>(R.id.signin_btn_connect).performClick()
    }

    @Test
    fun theWelcomeScreensSignInLeadsToTheMainShellAndAWrongPasswordIsRefused() {
        AccountWiring(rig.app, rig.server).signUp("ada@example.org", "Secret123")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.login_btn_signin).performClick()
        val request = shadowOf(login).nextStartedActivityForResult
        assertEquals(999, request.requestCode)
        assertEquals(SignInActivity::class.java.name, request.intent.component?.className)

        val screen = Robolectric.buildActivity(SignInActivity::class.java, request.intent).setup().get()
        val error = screen.findViewById<TextView>(R.id.signin_error)
        // This differs from the registered Secret123 only in the case of its first letter, so it
        // must be refused.
        signIn(screen, "secret123")
        rig.await { error.visibility == View.VISIBLE }
        assertEquals(SignupErrorMessages.errorMessage(screen.wording, 403042), error.text.toString())
        assertFalse(screen.isFinishing)

        signIn(screen, "Secret123")
        rig.await { screen.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("ada@example.org", rig.prefs.getString("com.accenture.renault.LAST_LOGIN_ID"))
        // The account's UID from the login answer is kept for the later token refreshes.
        assertEquals((rig.server.collection("accounts")["ada@example.org"] as AccountsBackend.Account).uid, rig.prefs.getString("GIGYA_UID"))

        // The sign-in result is passed back by hand, because Robolectric does not deliver it
        // between these two separately built activities.
        shadowOf(login).receiveResult(request.intent, shadowOf(screen).resultCode, null)
        assertTrue(login.isFinishing)
    }
}
