/*
 * Checks that the profile page's e-mail row starts the change-e-mail activity, and that the form
 * shows the last login id and answers its button with a toast. The fragment is hosted through
 * ScreenRig. The started intent is then used to build the form.
 */
package unnamed

import android.view.View
import android.widget.EditText
import com.accenture.myrenault.R
import com.accenture.myrenault.activities.ProfileModifyEmailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The profile page's e-mail row opens the change-e-mail form, which starts on the address the
 * account signed in with; its button only tells that the change is not implemented.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileModifyEmailTest {

    private val rig = ScreenRig()

    @After
    fun close() = rig.close()

    @Test
    fun theProfilesEmailRowOpensTheFormWhoseButtonSaysNotImplemented() {
        val activity = rig.host(ProfileInfosFragment.newInstance())

        activity.findViewById<View>(R.id.item_modify_email).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        // The intent is taken from the host activity's started list, which proves the row itself
        // started the form.
        assertEquals(ProfileModifyEmailActivity::class.java.name, intent.component?.className)

        // The login id is stored before the form is built, because the form fills its field when
        // it is created.
        rig.prefs.setString("com.accenture.renault.LAST_LOGIN_ID", "ada@example.org")
        val form = Robolectric.buildActivity(ProfileModifyEmailActivity::class.java, intent).setup().get()
        assertEquals("ada@example.org", form.findViewById<EditText>(R.id.input_email).text.toString())
        form.findViewById<View>(R.id.btn_valid).performClick()
        assertEquals("Not implemented.", ShadowToast.getTextOfLatestToast())
    }
}
