/*
 * Drives the change-password flow from the profile page through to the server. The test takes the
 * intent the profile row starts and builds ChangePasswordActivity from it, then types three pairs
 * of passwords. An equal new password must disable the button, a wrong current one must bring back
 * a snackbar, and a right one must finish the form with RESULT_OK. The server keeps the account
 * object the test put in, so the changed password can be read back from that same object.
 */
package com.accenture.myrenault.features.changepassword

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import backend.AccountsBackend
import com.accenture.myrenault.R
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ContactFormBinding
import unnamed.ProfileInfosFragment
import unnamed.ScreenRig

/**
 * The profile page's change-password row opens the form, which refuses a new password equal
 * to the current one and shows a banner when the stand-in refuses a wrong current one; with a new
 * one it changes the signed-in account's password on the account stand-in and closes with
 * RESULT_OK.
 */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordActivityTest {

    /**
     * Supplies the server collections, the host activity, await and close used here; each test
     * closes it afterwards.
     */
    private val rig = ScreenRig()

    @After
    fun close() = rig.close()

    @Test
    fun theProfilesRowOpensTheFormThatChangesThePassword() {
        val account = AccountsBackend.Account("ada@example.org", "Secret123", "uid-1", "person-1", "account-1", "reg-1", JsonObject())
        rig.server.collection("accounts")[account.login] = account
        val profile = ProfileInfosFragment.newInstance()
        val activity = rig.host(profile)

        // The profile page's sign-out row is labelled from the shipped wording.
        assertEquals("Sign out", DataBindingUtil.getBinding<ContactFormBinding>(profile.requireView())!!.signOutBinding.titleText.text.toString())
        // Each of the page's fields stands in its holder, which names it.
        assertEquals(listOf("Title", "First name", "Last name", "Address", "City", "Postcode", "Mobile phone"),
                DataBindingUtil.getBinding<ContactFormBinding>(profile.requireView())!!.run { listOf(civilityInput, firstNameInput, lastNameInput, phoneInput, nameInput, zipInput, mobilePhoneInput) }
                        .map { (it.parent.parent as TextInputLayout).hint.toString() })
        // The click only starts an intent. Robolectric does not launch it, so the intent is taken
        // from the host's shadow and the form is built from it.
        DataBindingUtil.getBinding<ContactFormBinding>(profile.requireView())!!.changePasswordBinding.root.performClick()
        val formPage = Robolectric.buildActivity(ChangePasswordActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        val form = formPage.get()
        // Left and back before anything is typed.
        formPage.pause().stop().restart().resume()
        assertEquals("Change password", form.findViewById<TextView>(R.id.toolbar_title).text.toString())
        val button = form.findViewById<android.view.View>(R.id.button_communicationsFragment_register)
        // Fills all three fields, with the confirmation always equal to [new], and then drains the
        // main looper so that text watchers and posted validation have run before anything is
        // asserted.
        fun type(current: String, new: String) {
            form.findViewById<EditText>(R.id.input_current_password).setText(current)
            form.findViewById<EditText>(R.id.input_new_password).setText(new)
            form.findViewById<EditText>(R.id.input_new_password_confirmation).setText(new)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // A new password identical to the current one must keep the button disabled and put an
        // error on the new-password layout.
        type("Secret123", "Secret123")
        assertFalse(button.isEnabled)
        assertNotNull(form.findViewById<TextInputLayout>(R.id.input_layout_new_password).error)

        type("Wrong1234", "Better456")
        button.performClick()
        // The refusal comes back asynchronously, so the test waits for the snackbar's text instead
        // of checking it at once.
        rig.await { form.findViewById<TextView>(R.id.custom_snackbar_text)?.text == "Your current password is not correct" }

        type("Secret123", "Better456")
        button.performClick()
        // The form finishes only after the server accepts the change, which is why the test waits
        // for isFinishing before it reads the result code.
        rig.await { form.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        assertEquals("Better456", account.password)
    }
}
