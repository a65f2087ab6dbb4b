/*
 * Shows a pairing step that tells the user whether the current car shares its data, using the
 * privacy-mode status already cached for that car, and lets them move on. initView sets up the
 * process button, the view model and the done button, and then checkPrivacyMode picks one of three
 * layouts. Each layout sets the title, message, icon and done-button action. Only the "not shared"
 * layout asks the view model to reload the car. That result comes back through carData, and the
 * user moves to the next step only if the fresh status is OFF. The loader is shown on LOADING and
 * hidden on SUCCESS or ERROR.
 */
package com.accenture.myrenault.features.accesspairing.ivi

import unnamed.Event
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.accenture.myrenault.R
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.shared.PrivacyModeStatus
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_ivi_data_privacy.*
import unnamed.CarViewModel3
import unnamed.CarDataViewModel
import unnamed.PairingStepFragment
import unnamed.SnackbarHelper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import unnamed.fromHtml
import unnamed.getOrKey

class IviDataPrivacyFragment : PairingStepFragment() {

    @Inject lateinit var wording: Map<String, String>
    @Inject lateinit var carListCache: CarViewModel3
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var dataPrivacyViewModel: CarDataViewModel

    override fun getFragmentLayout() = R.layout.fragment_ivi_data_privacy

    override fun getStepValue() = 1

    override fun initView() {
        initSeeProcessButton()
        // This is assigned before checkPrivacyMode and the observe call, because the done-button
        // listener and the observer both read it. Reading a lateinit field before it is assigned
        // throws.
        dataPrivacyViewModel = ViewModelProviders.of(this, viewModelFactory).get(CarDataViewModel::class.java)

        btn_ivi_done.also {
            it.isElectric = carListCache.isElectric()
        }

        checkPrivacyMode()
        // Updates are tied to the view lifecycle, so results stop arriving once the view is
        // destroyed.
        dataPrivacyViewModel.carData.observe(viewLifecycleOwner, ::handleCarEvent)
    }

    private fun checkPrivacyMode() {
        // The three branches cover every PrivacyModeStatus value. ON means the data is not shared
        // and OFF means it is shared.
        when (PrivacyModeStatus.fromString(carListCache.getCurrentCar()?.privacyModeStatus)) {
            PrivacyModeStatus.ON -> dataPrivacyNotShared()
            PrivacyModeStatus.OFF -> dataPrivacyShared()
            PrivacyModeStatus.UNKNOWN -> couldNotGetDataPrivacyInfo()
        }
    }

    private fun handleCarEvent(event: Event<Resource<Car>>) {
        // When getContentIfNotHandled gives null, the method returns without changing the loader
        // or showing a message.
        val carResponse = event.getContentIfNotHandled() ?: return
        when (carResponse.status) {
            Status.SUCCESS -> handleSuccess(carResponse.data?.privacyModeStatus)
            Status.ERROR -> handleError()
            Status.LOADING -> showLoader()
        }
    }

    private fun navigateTo(destinationId: Int, args: Bundle? = null) {
        findNavController().navigate(destinationId, args)
    }

    private fun handleSuccess(privacyModeStatus: String?) {
        hideLoader()
        // This compares the raw string with each enum's value, not through fromString. A null or
        // unrecognised status falls to the else branch and shows the generic error.
        when (privacyModeStatus) {
            PrivacyModeStatus.OFF.value -> navigateTo(R.id.action_IviDataPrivacyFragment_to_iviCheckStep3Fragment)
            PrivacyModeStatus.ON.value -> SnackbarHelper.showWarningMessage(constraint_root, wording.getOrKey("data_privacy_error"))
            else -> SnackbarHelper.showErrorMessage(constraint_root, wording.getOrKey("banner_title_oups"))
        }
    }

    private fun handleError() {
        hideLoader()
        SnackbarHelper.showErrorMessage(constraint_root, wording.getOrKey("data_privacy_error"))
    }

    private fun showLoader() {
        loader.visibility = View.VISIBLE
    }

    private fun hideLoader() {
        loader.visibility = View.GONE
    }

    private fun initSeeProcessButton() {
        see_process.also {
            it.text = wording.getOrKey("data_privacy_process_cta")
            it.setOnClickListener {
                navigateTo(R.id.action_IviDataPrivacyFragment_to_iviProcessDataPrivacyFragment,
                    IviSeeProcessActivity.bundleForDataPrivacy())
            }
        }
    }

    /**
     * For ON, the done button re-fetches the car so the user can turn sharing off and check again.
     * If there is no current car, the error shows immediately.
     */
    private fun dataPrivacyNotShared() {
        separator.visibility = View.VISIBLE
        title.text = wording.getOrKey("data_privacy_off_title").fromHtml()
        message.text = wording.getOrKey("data_privacy_off_message").fromHtml()
        icon.setImageResource(R.drawable.ic_no_ok)
        btn_ivi_done.also {
            it.text = wording.getOrKey("data_privacy_off_done")
            it.setOnClickListener {
                // The fetched result is not handled here; it comes back through the carData
                // observer into handleCarEvent.
                carListCache.getCurrentCar()?.also { dataPrivacyViewModel.getCarData(it)}
                    ?: SnackbarHelper.showErrorMessage(constraint_root, wording.getOrKey("data_privacy_error"))
            }

        }
    }

    private fun dataPrivacyShared() {
        separator.visibility = View.GONE
        title.text = wording.getOrKey("data_privacy_on_title").fromHtml()
        message.text = wording.getOrKey("data_privacy_on_message").fromHtml()
        icon.setImageResource(R.drawable.ic_ok)
        btn_ivi_done.also {
            it.text = wording.getOrKey("data_privacy_on_continue")
            it.setOnClickListener {
                navigateTo(R.id.action_IviDataPrivacyFragment_to_iviCheckStep3Fragment)
            }
        }
    }

    /**
     * For UNKNOWN, the button uses the same label as the ON case but goes straight to the next
     * step without checking again.
     */
    private fun couldNotGetDataPrivacyInfo() {
        separator.visibility = View.VISIBLE
        title.text = wording.getOrKey("data_privacy_other_title").fromHtml()
        message.text = wording.getOrKey("data_privacy_other_message").fromHtml()
        icon.setImageResource(R.drawable.ic_warning)
        btn_ivi_done.also {
            it.text = wording.getOrKey("data_privacy_off_done")
            it.setOnClickListener {
                navigateTo(R.id.action_IviDataPrivacyFragment_to_iviCheckStep3Fragment)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): IviDataPrivacyFragment {
            return IviDataPrivacyFragment()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
