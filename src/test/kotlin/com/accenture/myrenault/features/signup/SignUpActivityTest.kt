/*
 * Covers the sign-up form in three tests. The first reaches the form from the welcome screen.
 * Without the terms ticked, it must set an error on the terms field and start nothing; with them
 * ticked, the form finishes and opens EmailReactivationActivity with the address as its email
 * extra. The second switches on two remote flags, so that a single yes answer replaces the footer
 * and is stored as YES for every agreement of the account on the server. The third raises
 * registration error 526 directly and checks that the resulting popup closes from its own button.
 */
package com.accenture.myrenault.features.signup

import android.view.View
import androidx.databinding.DataBindingUtil
import com.accenture.myrenault.R
import com.accenture.myrenault.features.emailreactivation.EmailReactivationActivity
import com.accenture.myrenault.features.unloggedhome.LoginActivity
import backend.AccountsBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.ActivitySignUpBinding
import unnamed.ScreenRig

/**
 * The welcome screen's sign-up button opens the form, which refuses to send without the terms
 * ticked; filled in, it registers the account on the accounts stand-in and opens the verification
 * screen for that address.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpActivityTest {

    private val rig = ScreenRig()

    @After
    fun close() {
        rig.remoteFlags()
        rig.close()
    }

    @Test
    fun theWelcomeScreensSignUpRegistersAndOpensTheVerificationScreen() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.login_btn_signup).performClick()
        val form = Robolectric.buildActivity(SignUpActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        // The form's binding is found through a view it holds, the create-account button.
        val binding = DataBindingUtil.findBinding<ActivitySignUpBinding>(form.findViewById(R.id.signup_btn_create_account))!!
        binding.firstNameInput.setText("Ada")
        binding.lastNameInput.setText("Lovelace")
        binding.emailInput.setText("ada@example.org")
        binding.passwordInput.setText("Secret123")

        binding.createAccountButton.performClick()
        assertNotNull(binding.cguInputLayout.error)
        // Waiting for the button to be enabled again lets the refused attempt run to its end
        // before the test checks that no screen was started.
        rig.await { binding.createAccountButton.isEnabled }
        assertNull(shadowOf(form).nextStartedActivity)

        binding.cguCheckBox.performClick()
        binding.createAccountButton.performClick()
        rig.await { form.isFinishing }
        val next = shadowOf(form).nextStartedActivity
        assertEquals(EmailReactivationActivity::class.java.name, next.component?.className)
        assertEquals("ada@example.org", next.getStringExtra("email"))
    }

    @Test
    fun withGlobalCommunicationOnOneYesAgreesToEveryChannel() {
        rig.remoteFlags("optin" to "true", "global_communication" to "true")
        val form = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        val binding = DataBindingUtil.findBinding<ActivitySignUpBinding>(form.findViewById(R.id.signup_btn_create_account))!!
        // The yes/no question stands in place of the footer's link to the per-channel dialog.
        assertEquals(View.VISIBLE, binding.yesRadioButton.visibility)
        assertEquals(View.GONE, binding.footerText.visibility)
        // The channels that the answer applies to are known once the loader closes.
        rig.await { form.supportFragmentManager.findFragmentByTag("ProgressLoader") == null }
        binding.firstNameInput.setText("Ada")
        binding.lastNameInput.setText("Lovelace")
        binding.emailInput.setText("ada@example.org")
        binding.passwordInput.setText("Secret123")
        binding.cguCheckBox.performClick()
        binding.yesRadioButton.performClick()
        // With the terms ticked and yes chosen, the button becoming enabled marks the form as
        // ready to send.
        rig.await { binding.createAccountButton.isEnabled }

        binding.createAccountButton.performClick()
        rig.await { form.isFinishing }
        val account = rig.server.collection("accounts")["ada@example.org"] as AccountsBackend.Account
        // Each purpose holds consents, and each consent holds agreements with a value. Flattening
        // both levels gives one value per agreement, and these must be exactly four YES.
        val agreements = account.purposes.flatMap { it.asJsonObject["consents"].asJsonArray }
                .flatMap { it.asJsonObject["agreements"].asJsonArray }.map { it.asJsonObject["value"].asString }
        assertEquals(listOf("YES", "YES", "YES", "YES"), agreements)
    }

    @Test
    fun theCertificateErrorPopupClosesOnItsButton() {
        val form = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        // The error code is passed straight to the form with no request made, only to bring up its
        // popup.
        form.onRegistrationError(526)
        val popup = ShadowDialog.getLatestDialog()
        assertTrue(popup.isShowing)

        popup.findViewById<View>(com.pelderio.security.R.id.close).performClick()
        assertFalse(popup.isShowing)
    }
}
