/*
 * Opens the login screen with a wired environment stored in preferences, checks that its switch
 * icon is gone, then clicks the icon anyway and reads the dialog it adds under the tag
 * env_integration. The dialog's two spinners start on the stored choices, and picking a row stores
 * that row's name as the selected wired environment.
 */
package unnamed

import android.os.Looper
import android.view.View
import com.accenture.myrenault.R
import com.accenture.myrenault.features.unloggedhome.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The environment switch. This build is the prod flavour, so the welcome screen hides its
 * icon; the icon's dialog opens on the environments stored for each back end and takes the one
 * chosen in a list. (Its validate button stores the choices and ends the process, which a test
 * can't run.)
 */
@RunWith(RobolectricTestRunner::class)
class EnvSwitchDialogTest {

    private val rig = ScreenRig()

    @After
    fun close() {
        // The key is removed after each test, so a stored environment never carries over to the
        // next test's login screen.
        rig.prefs.remove("DYNAMIC_WIRED_ENV")
        rig.close()
    }

    @Test
    fun theHiddenIconOpensTheSwitchOnTheStoredEnvironments() {
        rig.prefs.setString("DYNAMIC_WIRED_ENV", "valid")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val icon = login.findViewById<View>(R.id.iv_env_switch)
        assertEquals(View.GONE, icon.visibility)

        // performClick runs the click listener even on a view that is gone, so the dialog still
        // opens.
        icon.performClick()
        // Idling the main looper lets the click's fragment transaction commit, so that
        // findFragmentByTag can find the dialog.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = login.supportFragmentManager.findFragmentByTag("env_integration") as EnvSwitchDialog
        val wired = dialog.binding.wiredSpinner
        assertEquals("VALID", wired.selectedItem)
        assertEquals("PROD", dialog.binding.bffSpinner.selectedItem)

        // This calls the listener directly, as a touch on row 2 would.
        wired.onItemSelectedListener!!.onItemSelected(wired, null, 2, 2L)
        assertEquals("INTEGRATION", dialog.wiredEnvSelected)
    }
}
