/*
 * A pairing step (step value 1) that checks whether PBO is active on the current car. Tapping done
 * disables the button and asks the view model for the car's data. The LiveData observer passes
 * each Resource to handle(this), which calls onLoading, onSuccess or onError. On success, an
 * active PBO moves to the next destination and an inactive one shows a warning banner. Errors
 * re-enable the button, hide the loader, and show a message or the SSL popup depending on the
 * resource type.
 */
package com.accenture.myrenault.features.accesspairing.ivi

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.accenture.myrenault.R
import com.bradeza.configurator.central.model.configuration.gigya.GigyaApiConnect
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.shared.facades.Resource
import javax.inject.Inject
import javax.inject.Named
import kotlinx.android.synthetic.main.fragment_ivi_pbo_desactivated.*
import unnamed.AppDatabases
import unnamed.CarViewModel3
import unnamed.DestinationResolver
import unnamed.ErrorDialogHelper
import unnamed.LoaderDialogFragment
import androidx.lifecycle.Observer
import unnamed.PairingStepFragment
import unnamed.CarDataViewModel2
import unnamed.RemoteConfig
import unnamed.SslErrorHandler
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import unnamed.getOrKey
import unnamed.showErrorMessage
import unnamed.SnackbarHelper

/**
 * Fragment containing logic to check the PBO status of the user's vehicle.
 */
open class PboCheckFragment : PairingStepFragment(), SslErrorHandler, Resource.Handler<Car> {

    @Inject open lateinit var destinationHelper: DestinationResolver
    @Inject override lateinit var gigyaApi: GigyaApiConnect
    @Inject override lateinit var appCleaner: AppDatabases
    @Inject open lateinit var remoteConfig: RemoteConfig
    @Inject open lateinit var carListCache: CarViewModel3
    @Inject override lateinit var renaultSecurity: ErrorDialogHelper
    @Inject @field:Named("wording") override lateinit var wording: Map<String, String>
    @Inject open lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    open lateinit var pboCheckViewModel: CarDataViewModel2

    override fun getFragmentLayout() = R.layout.fragment_ivi_pbo_desactivated
    override fun getStepValue() = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so it survives configuration changes.
        pboCheckViewModel = ViewModelProviders.of(this, viewModelFactory)[CarDataViewModel2::class.java]
        // The fragment is the lifecycle owner, so results arrive only while it is active, and the
        // observer is removed when the fragment is destroyed.
        pboCheckViewModel.carDataSource.observe(this, Observer { it.handle(this) })
    }

    override fun initView() {
        initListeners()
        initWordings()
    }

    override fun onSuccess(resource: Resource<Car>) {
        // The click handler disabled the button, and it is re-enabled here and in onError but not
        // in onLoading, so the user cannot start a second request while one is running.
        btn_ivi_done.isEnabled = true
        hideProgressDialog()
        // Null data counts as not activated: data null gives null, then ?: false, then the warning
        // banner.
        if (resource.data?.isPboActivated ?: false) {
            navigateToNext()
        } else {
            SnackbarHelper.showWarningMessage(constraint_root, wording.getOrKey("pbo_in_progress_banner"))
        }
    }

    override fun onLoading(resource: Resource<Car>) {
        showProgressDialog()
    }

    override fun onError(resource: Resource<Car>) {
        btn_ivi_done.isEnabled = true
        hideProgressDialog()
        // "KAMEREON" and any unlisted type both end in the generic error message.
        when (resource.type) {
            "KAMEREON" -> handleGenericError()
            "NETWORK_UNAVAILABLE" -> handleNoNetwork()
            "SSL_CERTIFICATE_ERROR" -> handleCertificateError()
            else -> handleGenericError()
        }
    }

    open fun handleNoNetwork() {
        constraint_root.showErrorMessage(wording.getOrKey("generic_nodata"))
    }

    open fun handleGenericError() {
        constraint_root.showErrorMessage(wording.getOrKey("banner_title_oups"))
    }

    /**
     * Uses the popup from SslErrorHandler; requireActivity throws if the fragment is not attached.
     */
    open fun handleCertificateError() {
        showSslErrorPopup(requireActivity())
    }

    private fun initListeners() {
        btn_ivi_done.setOnClickListener {
            // If there is no current car, the click does nothing and the button stays enabled.
            carListCache.getCurrentCar()?.let {
                btn_ivi_done.isEnabled = false
                pboCheckViewModel.getCarData(it)
            }
        }
        tv_see_process.setOnClickListener {
            findNavController().navigate(R.id.action_to_pbo_process, IviSeeProcessActivity.bundleForPbo(), null)
        }
    }

    private fun initWordings() {
        tv_see_process.text = wording.getOrKey("generic_see_process_cta")
        tv_pbo_warning_title.text = wording.getOrKey("pbo_warning_title")
        tv_pbo_warning_text.text = wording.getOrKey("pbo_warning_text")
        btn_ivi_done.text = wording.getOrKey("generic_done_cta")
        // The button's electric styling follows the cached current car, not an intent flag.
        btn_ivi_done.isElectric = carListCache.isElectric()
    }

    private fun navigateToNext() {
        // The next step comes from DestinationResolver relative to this fragment's id, so the flow
        // order is not fixed here.
        findNavController().navigate(destinationHelper.findNextDestination(R.id.pboCheckFragment), null, null)
    }

    private fun showProgressDialog() {
        // requireFragmentManager throws IllegalStateException when the fragment is not attached to
        // a fragment manager.
        LoaderDialogFragment.showLoader(requireFragmentManager())
    }

    private fun hideProgressDialog() {
        LoaderDialogFragment.hideLoader(requireFragmentManager())
    }

    companion object
}
