/*
 * Runs the pairing step where the user enters a one-time code and has it validated. initView
 * starts a five-minute CountDownTimer that shows the remaining validity. When the timer ends, it
 * locks the code input and navigates back. A completed code is sent with the stored car VIN to an
 * activity-scoped OtpViewModel. The observer registered in onActivityCreated loops a loader
 * animation while loading. On success it advances the animation, and the end of that sequence
 * navigates to step 5. On error it maps the error type to a snackbar message or an SSL popup.
 * showError resets the input and hides the animation.
 */
package com.accenture.myrenault.features.accesspairing.ivi

import android.app.AlertDialog
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.accenture.myrenault.R
import com.accenture.myrenault.features.accesspairing.PairCheckActivity
import com.airbnb.lottie.LottieDrawable
import com.bradeza.configurator.central.model.configuration.gigya.GigyaApiConnect
import com.pelderio.shared.facades.Resource
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_ivi_check_step4.*
import unnamed.AppDatabases
import unnamed.LottieSequencePlayer
import androidx.lifecycle.Observer
import unnamed.OtpViewModel
import unnamed.PairingStepFragment
import unnamed.PreferencesManager
import unnamed.ErrorDialogHelper
import unnamed.SnackbarHelper
import unnamed.SslErrorHandler
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import unnamed.getOrKey
import unnamed.reObserve
import unnamed.screenView
import unnamed.trackEvent

class IviCheckStep4Fragment : PairingStepFragment(), SslErrorHandler {

    companion object {
        @JvmStatic
        fun newInstance() = IviCheckStep4Fragment()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var prefs: PreferencesManager

    @Inject
    override lateinit var wording: Map<String, String>

    @Inject
    override lateinit var renaultSecurity: ErrorDialogHelper

    @Inject
    override lateinit var gigyaApi: GigyaApiConnect

    @Inject
    override lateinit var appCleaner: AppDatabases

    private lateinit var viewModel: OtpViewModel
    private var countDownTimer: CountDownTimer? = null
    private lateinit var animationCombiner: LottieSequencePlayer

    /**
     * The timer runs for 300000 ms and ticks every 1000 ms, so the remaining time label refreshes
     * once per second.
     */
    private val countDownDuration = TimeUnit.MINUTES.toMillis(5)
    private val countDownInterval = TimeUnit.SECONDS.toMillis(1)
    // Formats a remaining duration, so it must not be shifted by the device's time zone.
    private val countDownDurationFormat: SimpleDateFormat =
            SimpleDateFormat(" m 'minutes' ss").apply { timeZone = TimeZone.getTimeZone("UTC") }

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_ivi_check_step4
    }

    override fun getStepValue(): Int {
        // This step index matches the "step 3" labels passed to trackEvent and screenView on this
        // screen.
        return 3
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view model is scoped to the activity, not the fragment, so its instance and its
        // LiveData outlive this fragment's view.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(OtpViewModel::class.java)

        // All validation results come back through this observer, which drives the animation, the
        // error messages and the navigation.
        viewModel.validOtpCodeResult.reObserve(this, validOtpObserver)
    }

    override fun initView() {
        pairing_ivi_code_input.text = wording.getOrKey("pairing_ivi_code_input")

        // Setup animation combiner
        animationCombiner = LottieSequencePlayer(lottie_animation, R.raw.car_loader_01, R.raw.car_loader_02).apply {
            // Navigation to step 5 happens only when the whole animation sequence ends. That end
            // is reached after onSuccess calls animationCombiner.next(), not directly on the
            // result.
            listener = object : LottieSequencePlayer.SequenceListener {
                override fun onSequenceEnd(combiner: LottieSequencePlayer) {
                    this@IviCheckStep4Fragment.findNavController().navigate(R.id.action_iviCheckStep4Fragment_to_iviCheckStep5Fragment, null, null)
                }
            }
        }

        // Create the OTP countdown timer.
        countDownTimer = object : CountDownTimer(countDownDuration, countDownInterval) {
            override fun onFinish() {
                // Navigate back
                otp_view.lock()
                listener?.navigate(PairCheckActivity.NavigationActionType.NAVIGATE_BACK)
            }

            override fun onTick(millisUntilFinished: Long) {
                // The format is UTC-based, so 125000 ms remaining becomes Date(125000) = 00:02:05
                // and renders as " 2 minutes 05" after the wording prefix.
                pairing_ivi_code_timer.text = "${wording.getOrKey("pairing_ivi_code_remaining_validity")}${countDownDurationFormat.format(Date(millisUntilFinished))}"
            }
        }

        // This listener fires once the code is fully entered. If getCurrentCarVin returns null,
        // nothing is sent and the view model is never called.
        otp_view.setOnOTPCompleteListener {
            prefs.getCurrentCarVin()?.let { vin ->
                viewModel.validOtpCode(vin, otp_view.text.toString())
            }
        }

        pairing_ivi_see_example.text = wording.getOrKey("pairing_ivi_see_example")
        pairing_ivi_see_example.setOnClickListener {
            activity?.let {
                it.trackEvent("Pairing OTP", "Step 3 | Code input", "See an example")
            }

            AlertDialog.Builder(context)
                    .setView(layoutInflater.inflate(R.layout.dialog_display_img_otp, null, false))
                    .show()
        }

        otp_view.requestFocus()

        // The timer starts last, after every view it updates in onTick and onFinish has been
        // configured.
        countDownTimer?.start()
    }

    override fun onStart() {
        super.onStart()
        activity?.let {
            it.screenView("pairing otp | step 3 code input", "pairing otp")
        }
    }

    override fun onResume() {
        super.onResume()
        otp_view.requestFocus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops onTick and onFinish from touching views that no longer exist, or
        // navigating back after the user has left.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private val validOtpObserver = object : Observer<Resource<Boolean>> {
        override fun onChanged(value: Resource<Boolean>) {
            value.handle(object : Resource.Callback<Boolean> {
                override fun onSuccess(resource: Resource<Boolean>) {
                    // The timer is stopped first so that expiry cannot navigate back while the
                    // success animation is still playing.
                    countDownTimer?.cancel()
                    animationCombiner.next()
                }

                override fun onLoading(resource: Resource<Boolean>) {
                    // The loader loops indefinitely until next() is called on success or cancel()
                    // is called in showError.
                    animationCombiner.start(LottieDrawable.INFINITE)
                    lottie_animation.visibility = View.VISIBLE
                }

                override fun onError(resource: Resource<Boolean>) {
                    // The error type string picks the handler. Any type not listed here, including
                    // a null one, falls through to the generic validation failure message.
                    when (resource.type) {
                        "err.func.otp.invalid" -> handleInvalidOtpCode()
                        "NETWORK_UNAVAILABLE" -> handleNoNetwork()
                        "SSL_CERTIFICATE_ERROR" -> handleCertificateError()
                        else -> handleGenericError()
                    }
                }
            })
        }

    }

    fun handleNoNetwork() {
        showError("generic_nodata")
    }

    fun handleGenericError() {
        showError("pairing_ivi_code_validation_fail")
    }

    fun handleCertificateError() {
        val context = requireActivity()
        // Dismissing the SSL popup runs this callback, which asks the pairing activity to log the
        // user out.
        showSslErrorPopup(context) {
            listener?.navigate(PairCheckActivity.NavigationActionType.LOGOUT)
        }
    }

    private fun handleInvalidOtpCode() {
        showError("pairing_ivi_code_incorrect")
    }

    private fun showError(wordingKey: String) {
        SnackbarHelper.showWithColor(root_view, wording.getOrKey(wordingKey), R.color.error_color)
        // Clearing and unlocking the input lets the user retype the code. The countdown keeps
        // running, so the original deadline still applies.
        otp_view.setText("")
        otp_view.unlock()

        animationCombiner.cancel()
        lottie_animation.visibility = View.GONE
    }
}
