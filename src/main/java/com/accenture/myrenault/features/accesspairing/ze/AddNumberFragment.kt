/*
 * Lets the user enter or confirm a mobile number during pairing and sends it through
 * PersonPatchViewModel. onCreate gets the view model. initView then fills the texts and the
 * button. If prefs holds a person id, it prefills the phone widget from that person, and it
 * subscribes patchObserver to patchResult. A button tap reads the number and the country from the
 * phone widget, and patchNumber checks it before showing a loader and asking the view model to
 * patch. The result comes back through handlePatchNumber, which hides the loader and either moves
 * to the next step or shows an error snackbar.
 */
package com.accenture.myrenault.features.accesspairing.ze

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.accenture.myrenault.R
import com.accenture.myrenault.features.accesspairing.PairCheckActivity
import com.boloorian.android.intlphonewidget.IntlPhoneLayout
import com.pelderio.myrui.buttons.MyrRoundedButton
import com.pelderio.personrepo.models.GPerson
import com.pelderio.personrepo.models.GPhone
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status.SUCCESS
import javax.inject.Inject
import unnamed.BoundPerson
import unnamed.Event
import unnamed.LoaderDialogFragment
import unnamed.PairingStepFragment
import unnamed.PersonPatchViewModel
import unnamed.PhoneUtils
import unnamed.PreferencesManager
import unnamed.SnackbarHelper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import unnamed.getOrKey

class AddNumberFragment : PairingStepFragment() {

    /**
     * Null until onCreate runs, and every use goes through ?. so any call made before that is
     * skipped.
     */
    private var viewModel: PersonPatchViewModel? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var prefs: PreferencesManager

    @Inject
    lateinit var wording: Map<String, String>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel =
            ViewModelProviders.of(this, viewModelFactory).get(PersonPatchViewModel::class.java)

    }

    override fun initView() {
        requireView().findViewById<TextView>(R.id.pairing_ze_phone_body)
            .text = wording.getOrKey("pairing_ze_phone_body")
        requireView().findViewById<IntlPhoneLayout>(R.id.intl_phoneView).inputLayout.hint = ""

        (activity as PairCheckActivity).supportActionBar?.title =
            wording.getOrKey("pairing_ze_connect_title")

        setUpDisplayButton(wording.getOrKey("pairing_ze_phone_cta"))

        // The stored person is fetched only when a non-blank id is saved, and no prefill is
        // attempted otherwise. A null LiveData from retrieveUser is likewise skipped.
        if (prefs.personId.isNotBlank()) {
            viewModel?.let { viewModel ->
                viewModel.retrieveUser(prefs.personId)?.observe(
                    this,
                    Observer { resource ->
                        if (SUCCESS == resource.status) {
                            // On success the widget is prefilled from the returned person. Any
                            // other status shows the generic error banner anchored on the phone
                            // field.
                            updatePhoneView(resource.data)
                        } else {
                            SnackbarHelper.showWithColor(
                                requireView().findViewById<IntlPhoneLayout>(R.id.intl_phoneView),
                                wording["banner_title_oups"],
                                R.color.colorError
                            )
                        }
                    }
                )
            }
        }

        // Tied to the view lifecycle. patchObserver already exists here because property
        // initializers run when the fragment is constructed.
        viewModel?.patchResult?.observe(viewLifecycleOwner, patchObserver)
    }

    /**
     * Sets the country prefix only when PhoneUtils yields an area code, then always writes the
     * mobile number. A null person or number therefore writes null to the field and leaves the
     * prefix as it was.
     */
    private fun updatePhoneView(user: GPerson?) {

        val mobilePhone = user?.mobilePhone
        val compatibility: GPhone? = PhoneUtils.readPhone(user, mobilePhone)
        compatibility?.areaCode?.let {
            requireView().findViewById<IntlPhoneLayout>(R.id.intl_phoneView)
                .setPrefix(it.toInt())
        }

        requireView().findViewById<IntlPhoneLayout>(R.id.intl_phoneView).number =
            mobilePhone

    }
    private fun setUpDisplayButton(message: String) {
        requireView().findViewById<MyrRoundedButton>(R.id.pairing_ze_phone_cta).visibility =
            View.VISIBLE
        requireView().findViewById<MyrRoundedButton>(R.id.pairing_ze_phone_cta).text =
            message
        requireView().findViewById<MyrRoundedButton>(R.id.pairing_ze_phone_cta)
            .setOnClickListener {
                // Both the number and the selected country name must be non-null, or the tap does
                // nothing. The widget's numeric prefix is passed as text, so 33 becomes "33".
                requireView().findViewById<IntlPhoneLayout>(R.id.intl_phoneView)
                    .number?.let { phone ->
                        requireView().findViewById<IntlPhoneLayout>(R.id.intl_phoneView).selectedCountry.name
                            ?.let { country ->
                                patchNumber(
                                    phone,
                                    requireView().findViewById<IntlPhoneLayout>(R.id.intl_phoneView).selectedCountry.prefix.toString(),
                                    country
                                )
                            }
                    }
            }
    }

    /**
     * Only a number the widget reports as valid is sent. The loader shown here is hidden in
     * handlePatchNumber when the result arrives.
     */
    private fun patchNumber(number: String, prefix: String, country: String) {
        if (requireView().findViewById<IntlPhoneLayout>(R.id.intl_phoneView).isValid) {
            showProgressDialog()
            viewModel?.patchNumber(number, prefix, country)
        } else {
            SnackbarHelper.showWithColor(
                requireView().findViewById<IntlPhoneLayout>(R.id.intl_phoneView),
                wording.get("pairing_ze_phone_invalid"),
                R.color.colorError
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getStepValue(): Int {
        return 2
    }

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_ze_add_number
    }

    /**
     * Acts only when getContentIfNotHandled yields content, and it hides the loader for success
     * and failure alike.
     */
    private fun handlePatchNumber(event: Event<Resource<BoundPerson>?>) {
        event.getContentIfNotHandled()?.let {
            hideProgressDialog()
            // This when compares the constant SUCCESS against it.status, so the first branch runs
            // exactly when the status is SUCCESS.
            when (SUCCESS) {
                it.status -> findNavController().navigate(
                    R.id.action_addNumberFragment_to_zeCheckStep4Fragment,
                    null,
                    null
                )
                else -> SnackbarHelper.showWithColor(
                    requireView().findViewById<IntlPhoneLayout>(R.id.intl_phoneView),
                    wording.get("pairing_ze_phone_invalid"),
                    R.color.colorError
                )
            }
        }
    }

    private val patchObserver =
        Observer<Event<Resource<BoundPerson>?>>(this::handlePatchNumber)

    private fun showProgressDialog() {
        LoaderDialogFragment.showLoader(childFragmentManager)
    }

    private fun hideProgressDialog() {
        LoaderDialogFragment.hideLoader(childFragmentManager)
    }

    companion object {
        @JvmStatic
        fun newInstance(): AddNumberFragment {
            return AddNumberFragment()
        }
    }
}
