/*
 * Runs the pairing step where an OTP code is requested for the current car. It fills its texts
 * from the injected wording map and colours the warning blocks by whether the car is electric. A
 * button tap calls OtpViewModel.sendOtpCode with the stored current car VIN. The view model's
 * sendOtpCodeResult LiveData is observed in onActivityCreated, and each result goes to
 * resourceListener. That listener shows a progress container while loading, navigates to step 4 on
 * a new success, and maps error types to a banner message or to an SSL popup whose action logs
 * out.
 */
package com.accenture.myrenault.features.accesspairing.ivi

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import com.accenture.myrenault.R
import com.accenture.myrenault.features.accesspairing.PairCheckActivity
import com.bradeza.configurator.central.model.configuration.gigya.GigyaApiConnect
import com.pelderio.shared.facades.Resource
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_ivi_check_step3.*
import unnamed.AppDatabases
import unnamed.CarViewModel3
import unnamed.ErrorDialogHelper
import unnamed.OtpViewModel
import unnamed.PairingStepFragment
import unnamed.PreferencesManager
import unnamed.SslErrorHandler
import unnamed.fromHtml
import unnamed.getOrKey
import unnamed.screenView
import unnamed.showErrorMessage
import unnamed.trackEvent

open class IviCheckStep3Fragment : PairingStepFragment(), SslErrorHandler {

    companion object Factory {
        @JvmStatic
        fun newInstance(): IviCheckStep3Fragment {
            return IviCheckStep3Fragment()
        }
    }

    @Inject
    override lateinit var wording: Map<String, String>
    @Inject
    override lateinit var gigyaApi: GigyaApiConnect
    @Inject
    override lateinit var appCleaner: AppDatabases
    @Inject
    override lateinit var renaultSecurity: ErrorDialogHelper
    /**
     * This field is not injected. It is created in onActivityCreated from viewModelFactory and
     * read only from the display button's click handler.
     */
    open lateinit var viewModel: OtpViewModel
    @Inject
    open lateinit var viewModelFactory : ViewModelProvider.Factory
    @Inject
    open lateinit var preferences : PreferencesManager
    @Inject
    open lateinit var carListCache: CarViewModel3

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoping the view model to this fragment keeps the same instance, and its pending result,
        // across configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory)[OtpViewModel::class.java]
        // Observes with the view lifecycle as owner, so a recreated view replaces the old observer.
        viewModel.sendOtpCodeResult.observe(viewLifecycleOwner, Observer {
            it.handle(resourceListener)
        })

    }

    override fun onStart() {
        super.onStart()
        context?.screenView(
            screenName = "pairing otp | step 3 code display",
            pageTopCategory = "pairing otp"
        )
    }

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_ivi_check_step3
    }

    override fun getStepValue(): Int {
        return 2
    }

    override fun initView() {
        textInfo.text = wording.getOrKey("pairing_ivi_code_info").fromHtml()
        txv_ivi_warning.text = wording.getOrKey("pairing_ivi_code_warning")
        txv_ivi_example.text = wording.getOrKey("pairing_ivi_see_example")

        //Warning layout
        context?.also {
            with(carListCache) {
                // Each warning block gets the Ze colour for an electric car and the Ivi colour
                // otherwise.
                val warningBloc1BackgroundColor = if (isElectric()) ContextCompat.getColor(it, R.color.colorZePairingMessageWarningBloc1) else ContextCompat.getColor(it, R.color.colorIviPairingMessageWarningBloc1)
                val warningBloc2BackgroundColor = if (isElectric()) ContextCompat.getColor(it, R.color.colorZePairingMessageWarningBloc2) else ContextCompat.getColor(it, R.color.colorIviPairingMessageWarningBloc2)
                pairing_warning_bloc_1.setBackgroundColor(warningBloc1BackgroundColor)
                pairing_warning_bloc_2.setBackgroundColor(warningBloc2BackgroundColor)
            }
        }


        btn_ivi_display_code.isElectric = carListCache.isElectric()

        btn_ivi_display_code.text = wording.getOrKey("pairing_ivi_code_display")
        btn_ivi_display_code.setOnClickListener {
            context?.trackEvent(
                eventCategory = "Pairing OTP",
                eventAction = "Step 3 | Code display",
                eventLabel = "Display the code"
            )
            // If no current car VIN is stored, tapping the button does nothing and shows no message.
            preferences.getCurrentCarVin()?.let {
                viewModel.sendOtpCode(it)
            }
        }
        txv_ivi_example.setOnClickListener {
            context?.trackEvent(
                eventCategory = "Pairing OTP",
                eventAction = "Step 3 | Code display",
                eventLabel = "See an example"
            )
            // The layout is inflated without a parent, so its root layout parameters are ignored
            // and the dialog provides the container.
            val binding = layoutInflater.inflate(R.layout.dialog_display_img_otp, null)
            AlertDialog.Builder(context)
                    .setView(binding)
                    .create()
                    .show()
        }
    }

    /**
     * Holds the last success Resource handled by reference, so a redelivery of that same object
     * can be recognised.
     */
    private var handledSuccess: Resource<Void>? = null

    private val resourceListener = object : Resource.Listener<Void> {
        override fun onLoading(resource: Resource<Void>) {
            // The button is disabled while a request is pending, so another tap cannot start a
            // second request.
            btn_ivi_display_code.isEnabled = false
            progress_bar_container.visibility = View.VISIBLE

        }

        override fun onSuccess(resource: Resource<Void>) {
            progress_bar_container.visibility = View.GONE
            btn_ivi_display_code.isEnabled = true
            // LiveData hands its latest value to a new observer, for example after the view is
            // recreated. The identity check keeps that same success from navigating to step 4
            // again, while the button and progress are still reset.
            if (resource === handledSuccess) return
            handledSuccess = resource
            NavHostFragment.findNavController(this@IviCheckStep3Fragment).navigate(R.id.action_iviCheckStep3Fragment_to_iviCheckStep4Fragment, null, null)
        }


        override fun onError(resource: Resource<Void>) {
            progress_bar_container.visibility = View.GONE
            btn_ivi_display_code.isEnabled = true
            // Error types are matched as exact strings. Any other type, including null, falls to
            // the generic message.
            when(resource.type){
                "KAMEREON" -> handleKamereonError()
                "SSL_CERTIFICATE_ERROR" -> handleCertificateError()
                "NETWORK_UNAVAILABLE" -> handleNoNetwork()
                else -> handleGenericError()
            }
        }
    }

    private fun handleKamereonError() {
        root_view.showErrorMessage(wording.getOrKey("pairing_ivi_code_send_fail"))
    }
    /**
     * This handler is open, like handleGenericError and handleCertificateError, so a subclass can
     * replace the reaction. handleKamereonError is private and cannot be replaced.
     */
    open fun handleNoNetwork() {
        root_view.showErrorMessage(wording.getOrKey("generic_nodata"))
    }
    open fun handleGenericError() {
        root_view.showErrorMessage(wording.getOrKey("banner_title_oups"))
    }

    open fun handleCertificateError() {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        requireActivity().let {
            this@IviCheckStep3Fragment.showSslErrorPopup(activity = it){
                // When listener is null, the LOGOUT navigation is skipped.
                listener?.navigate(PairCheckActivity.NavigationActionType.LOGOUT)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
