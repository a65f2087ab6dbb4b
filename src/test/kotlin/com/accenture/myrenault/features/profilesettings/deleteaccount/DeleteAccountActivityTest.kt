/*
 * Checks account deletion from the settings page. AccountWiring signs an account up on the rig
 * server and signs it in. The settings fragment is hosted, and its delete row starts
 * DeleteAccountActivity, which the test builds from the recorded intent. The form polls until the
 * four reasons load. A password with the wrong case must set an error and leave the account in
 * place. The right password, with a reason picked, must start LoginActivity and remove the account
 * from the server's accounts collection.
 */
package com.accenture.myrenault.features.profilesettings.deleteaccount

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import com.accenture.myrenault.R
import com.accenture.myrenault.features.unloggedhome.LoginActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AccountWiring
import unnamed.ProfileSettingsFragment
import unnamed.ScreenRig

/**
 * The settings page's delete row opens the deletion form with the back end's reasons; a wrong
 * password is refused on the field, the right one deletes the signed-in account on the account
 * stand-in and leads back to the welcome screen.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountActivityTest {

    private val rig = ScreenRig()

    @After
    fun close() = rig.close()

    @Test
    fun theSettingsDeleteRowDeletesTheAccountWithTheRightPassword() {
        val wiring = AccountWiring(rig.app, rig.server)
        wiring.signUp("ada@example.org", "Secret123")
        // signIn must give back the token and a success status before the settings page is hosted.
        assertEquals(listOf("token", "success"), wiring.signIn("ada@example.org", "Secret123"))
        val settings = rig.host(ProfileSettingsFragment.newInstance())
        settings.findViewById<View>(R.id.profile_menu_settings_delete_cta).performClick()
        val form = Robolectric.buildActivity(DeleteAccountActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val reasons = form.findViewById<Spinner>(R.id.delete_account_select_reason)
        // The reasons arrive from the server asynchronously, so the test polls until the spinner
        // holds four.
        rig.await { reasons.adapter.count == 4 }
        val password = form.findViewById<EditText>(R.id.input_password)
        val yes = form.findViewById<View>(R.id.delete_account_btn_yes)

        // This differs from the stored password only in its first letter's case, so the sign-in
        // must refuse it.
        password.setText("secret123")
        yes.performClick()
        rig.await { form.findViewById<TextInputLayout>(R.id.input_layout_password).error != null }
        // The refusal left the account in the server's accounts collection.
        assertNotNull(rig.server.collection("accounts")["ada@example.org"])

        password.setText("Secret123")
        reasons.setSelection(2)
        yes.performClick()
        // peekNextStartedActivity leaves the intent in place, so nextStartedActivity below can
        // still read it.
        rig.await { shadowOf(form).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(form).nextStartedActivity.component?.className)
        assertNull(rig.server.collection("accounts")["ada@example.org"])
    }
}
