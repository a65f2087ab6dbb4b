/*
 * Checks that, with no Play services app present, the guest path from the login screen leads to
 * the main shell showing the non-cancelable Play services dialog. The test clears the stored last
 * check time, opens the login screen, and waits until the background check has stored a new time.
 * It then presses the guest button and builds the main activity from the intent that login
 * started.
 */
package unnamed

import android.view.View
import com.accenture.myrenault.R
import com.accenture.myrenault.activities.MainActivity
import com.accenture.myrenault.features.unloggedhome.LoginActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The welcome screen checks the phone in the background (PhoneVerificationManager, SafetyNetChecker).
 * There is no Play services app under Robolectric, so the code's own unavailable path runs: the main
 * shell opened from there tells the user, in Google's dialog that can't be dismissed by tapping
 * outside, that the app needs Google Play services.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneVerificationTest {

    private val rig = ScreenRig()

    @After
    fun close() = rig.close()

    @Test
    fun withoutPlayServicesTheMainShellTellsTheUserSo() {
        // Removing the stored time makes the check run again on this launch, and the await below
        // uses its reappearance as the sign that the check finished.
        rig.prefs.remove("LAST_STATUS_SEC")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        rig.await { rig.prefs.getString("LAST_STATUS_SEC") != null }
        login.findViewById<View>(R.id.login_btn_guest).performClick()
        // nextStartedActivity is the intent the guest button fired, so the main shell opens with
        // exactly what login passed it.
        Robolectric.buildActivity(MainActivity::class.java, shadowOf(login).nextStartedActivity).setup()

        val told = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(told.isShowing)
        // isCancelable is false, so the dialog cannot be dismissed with the back button either,
        // not only by tapping outside it.
        assertFalse(shadowOf(told).isCancelable)
        assertTrue(shadowOf(told).message.contains("Google Play services"))
    }
}
