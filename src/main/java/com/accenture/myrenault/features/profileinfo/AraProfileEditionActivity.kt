/*
 * Loads the person whose id arrives as the ID_PERSON extra, shows it in a two-way bound form, and
 * on save validates and sends it. Data flows from the view model's person LiveData into
 * showPerson, which keeps the loaded GPerson, binds an editable copy and adds the address fragment
 * once. onSaveClicked later reads that copy and the fragment back. Saving needs showPerson to have
 * run first, and the activity answers a result only when the update succeeds.
 */
package com.accenture.myrenault.features.profileinfo

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.accenture.myrenault.R
import com.bradeza.configurator.central.model.configuration.Konfig
import com.pelderio.personrepo.models.GPerson
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status
import javax.inject.Inject
import dagger.android.AndroidInjection
import unnamed.BaseActivity
import unnamed.BoundPerson
import unnamed.ModifyPasswordBinding
import unnamed.PostcodeFragment
import unnamed.PreferencesManager
import unnamed.ProfileInfosViewModel
import unnamed.SnackbarHelper
import unnamed.getOrKey

/**
 * Edits the signed-in person's profile (civility, names, birth date, mobile phone, and the postal
 * address in PostcodeFragment's form), started by ProfileInfosFragment with the person id
 * ("ID_PERSON") and request code 100. The form is bound two-way to a BoundPerson made from the
 * stored person; saving sends the changed fields (PATCH)
 * through ProfileInfosViewModel and answers RESULT_OK once the person is stored again.
 */
class AraProfileEditionActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var konfig: Konfig

    @Inject
    lateinit var wording: Map<String, String>

    @Inject
    lateinit var prefs: PreferencesManager

    private lateinit var binding: ModifyPasswordBinding
    private lateinit var viewModel: ProfileInfosViewModel
    /**
     * The person as loaded, passed to updatePerson together with the edited copy.
     */
    private var person: GPerson? = null
    /**
     * The editable copy bound to the form. It stays null until the first person arrives, so save
     * does nothing until then.
     */
    private var boundPerson: BoundPerson? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so that every injected field is set before any line below reads
        // it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_edition)
        binding.setKonfig(konfig)
        binding.titleText.text = wording.getOrKey("profile_edit_title")
        binding.closeButton.setOnClickListener { finish() }
        binding.subtitleText.text = wording.getOrKey("profile_edit_save")
        binding.subtitleText.setOnClickListener { onSaveClicked() }
        // Named as the profile page names these fields (its layouts of the same ids, and spinner_civility_hint the title
        // drop-down; the birthday, which that page doesn't show, by its own key); see onSaveClicked for the slots.
        binding.includedLayout.mSubmitLabel.text = wording.getOrKey("profile_infos_fields_title")
        binding.includedLayout.mFirstNameLayout.hint = wording.getOrKey("profile_infos_fields_birthday")
        binding.includedLayout.mLastNameLayout.hint = wording.getOrKey("profile_infos_fields_firstname")
        binding.includedLayout.mEmailLayout.hint = wording.getOrKey("profile_infos_fields_lastname")
        binding.includedLayout.mPhoneLayout.hint = wording.getOrKey("profile_infos_fields_mobile_phone")

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ProfileInfosViewModel::class.java)
        // Emissions without data are ignored. Each emission that carries a person calls showPerson
        // again.
        viewModel.getPersonById(intent.getStringExtra("ID_PERSON")).observe(this, Observer<Resource<GPerson>> { resource ->
            resource?.data?.let { showPerson(it) }
        })
    }

    private fun showPerson(gPerson: GPerson) {
        person = gPerson
        boundPerson = gPerson.toBoundView()
        binding.setItem(boundPerson)
        // Pushes the new values into the views now rather than on the next frame, so the form is
        // filled before the fragment is added.
        binding.executePendingBindings()
        // Adding the address form only when none is present keeps a single instance. A later
        // emission, or a recreated activity whose fragment manager restores the fragment, would
        // otherwise replace it and lose what was typed.
        if (supportFragmentManager.findFragmentById(R.id.fragment_postcode) == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragment_postcode, PostcodeFragment().apply {
                // The form starts from the stored address, city and postcode, and these arguments
                // come only from the first person shown.
                arguments = bundleOf("arg_address" to gPerson.homeAddress, "arg_city" to gPerson.city, "arg_postcode" to gPerson.zip)
            }).commit()
        }
    }

    private fun onSaveClicked() {
        // Before the person has loaded there is nothing to save, so the click does nothing.
        val edited = boundPerson ?: return
        val form = binding.includedLayout
        // In profile_edition_fields' binding the base's mLastName* slots hold the first name
        // (input_layout_firstname) and its mEmail* slots the last name; mFirstName* is the birthday.
        form.mLastNameLayout.error = if (edited.firstName.isNullOrBlank()) wording.getOrKey("signup_error_firstname") else null
        form.mEmailLayout.error = if (edited.lastName.isNullOrBlank()) wording.getOrKey("signup_error_lastname") else null
        // Both name errors are set before the check below, so both show at once. A missing address
        // fragment counts as valid, because a null compared with false is not equal.
        val addressForm = supportFragmentManager.findFragmentById(R.id.fragment_postcode) as PostcodeFragment?
        if (form.mLastNameLayout.error != null || form.mEmailLayout.error != null || addressForm?.isFormValid() == false) {
            return
        }
        // Empty fields (an address never given) leave the stored address as it is.
        addressForm?.let {
            // Example: a blank city leaves edited.city as loaded, while a typed postcode 75001
            // replaces edited.zip.
            it.getAddress()?.takeIf { text -> text.isNotEmpty() }?.let { text -> edited.homeAddress = text }
            it.getCity()?.takeIf { text -> text.isNotEmpty() }?.let { text -> edited.city = text }
            it.getPostcode()?.takeIf { text -> text.isNotEmpty() }?.let { text -> edited.zip = text }
        }
        // Disabling the button keeps a second tap from starting a second update while one runs.
        // Only the error branch turns it back on, since success finishes the screen.
        binding.subtitleText.isEnabled = false
        viewModel.updatePerson(intent.getStringExtra("ID_PERSON"), prefs.wiredCountry, edited, person)
            .observe(this, Observer<Resource<BoundPerson>> { resource ->
                when (resource?.status) {
                    // Only a successful update answers RESULT_OK. Leaving through the close button
                    // keeps the default result.
                    Status.SUCCESS -> {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                    // A failure keeps the form as typed and lets the user save again. Any other
                    // status, such as loading, is ignored.
                    Status.ERROR -> {
                        binding.subtitleText.isEnabled = true
                        SnackbarHelper.showErrorResource(binding.root, R.string.edit_person_error_patch)
                    }
                    else -> {
                    }
                }
            })
    }
}
