/*
 * Pairing step where the user enters a one-time code for the current car and has it checked. When
 * the code field is complete, the screen starts a two-part loading animation and asks the
 * activity-scoped view model to validate the code. The answer comes back through
 * validatePairingObserver. On success the animation advances, and its sequence end resets the
 * screen and navigates to step 5. On failure an error snackbar appears and the field is reset.
 * initView must run before any observer callback or recycle call, because both use the animation
 * player it creates.
 */
package com.accenture.myrenault.features.accesspairing.ze

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.accenture.myrenault.R
import com.accenture.myrenault.features.accesspairing.generic.view.OTPEditText
import com.airbnb.lottie.LottieAnimationView
import com.bradeza.configurator.central.model.configuration.gigya.GigyaApiConnect
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status
import retrofit2.Response
import unnamed.AppDatabases
import unnamed.LottieSequencePlayer
import androidx.lifecycle.Observer
import unnamed.PairingStepFragment
import unnamed.PairingViewModel
import unnamed.PreferencesManager
import unnamed.ErrorDialogHelper
import javax.inject.Inject
import unnamed.SnackbarHelper
import unnamed.SslErrorHandler
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import unnamed.getOrKey
import unnamed.reObserve

class ZeCheckStep4Fragment : PairingStepFragment(), SslErrorHandler {

    private lateinit var viewModel: PairingViewModel

    @Inject
    override lateinit var gigyaApi: GigyaApiConnect

    @Inject
    override lateinit var renaultSecurity: ErrorDialogHelper

    @Inject
    override lateinit var appCleaner: AppDatabases

    @Inject
    override lateinit var wording: Map<String, String>
    private lateinit var animationCombiner: LottieSequencePlayer
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var prefs: PreferencesManager

    /**
     * Held in a field so the same observer instance is handed to reObserve each time the activity
     * is created.
     */
    private val validatePairingObserver = Observer(::handleValidatePairing)

    private fun handleValidatePairing(data: Resource<Response<Void>>?) {
        if (data != null) {
            // Success needs both a SUCCESS status and a 2xx response, so a SUCCESS wrapping an
            // error response falls into the error branch. Advancing the player instead of
            // navigating here means navigation happens only in onSequenceEnd.
            if (data.data?.isSuccessful == true && data.status == Status.SUCCESS) animationCombiner.next()
            else {
                // The throwable message is passed to handleSslError, possibly as null. Only when
                // that call returns false is the code reported as incorrect.
                if (!handleSslError(
                        requireActivity(),
                        data.throwable?.localizedMessage
                    )
                ) onError(wording.getOrKey("pairing_ivi_code_incorrect"))
            }
        } else {
            // A null resource is reported as a send failure, which is a different message from a
            // wrong code.
            onError(wording.getOrKey("pairing_ivi_code_send_fail"))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Getting the model from the activity rather than this fragment shares one
        // PairingViewModel with other fragments of the same activity.
        this.viewModel =
            ViewModelProviders.of(requireActivity(), this.viewModelFactory).get(PairingViewModel::class.java)
        this.viewModel.validatePairingResult.reObserve(this, this.validatePairingObserver)
    }

    override fun initView() {
        //pairing_ze_code_input
        requireView().findViewById<TextView>(R.id.pairing_ze_code_input).text =
            wording.getOrKey("pairing_ze_code_input")

        val lottieAnimationView = requireView().findViewById<LottieAnimationView>(R.id.lottie_animation)
        animationCombiner = LottieSequencePlayer(
            lottieAnimationView,
            R.raw.car_loader_01,
            R.raw.car_loader_02
        )
        // Ending the sequence clears the input before leaving for step 5.
        animationCombiner.listener = (object : LottieSequencePlayer.SequenceListener {
            override fun onSequenceEnd(combiner: LottieSequencePlayer) {
                recycle()
                findNavController().navigate(R.id.action_zeCheckStep4Fragment_to_zeCheckStep5Fragment, null, null)
            }
        })


        requireView().findViewById<OTPEditText>(R.id.otp_view).setOnOTPCompleteListener {
            val vin = prefs.getCurrentCarVin()
            // Without a stored VIN the completed code is ignored. No animation starts, no request
            // is sent and the entered text stays.
            if (vin != null) {
                animationCombiner.start(-1)
                requireView().findViewById<LottieAnimationView>(R.id.lottie_animation).visibility = View.VISIBLE
                viewModel.validatePairing(vin, requireView().findViewById<OTPEditText>(R.id.otp_view).text.toString())
            }
        }

        requireView().findViewById<OTPEditText>(R.id.otp_view).requestFocus()
    }

    override fun onResume() {
        super.onResume()

        requireView().findViewById<OTPEditText>(R.id.otp_view).requestFocus()
    }

    /**
     * Resetting after the snackbar lets the user type a new code straight away.
     */
    private fun onError(wordingKey: String?) {
        SnackbarHelper.showWithColor(
            requireView().findViewById<ConstraintLayout>(R.id.root_view),
            wordingKey,
            R.color.error_color
        )
        recycle()
    }

    /**
     * Returns the screen to its input state: an empty, unlocked code field and a cancelled, hidden
     * animation.
     */
    fun recycle() {
        requireView().findViewById<OTPEditText>(R.id.otp_view).setText("")
        requireView().findViewById<OTPEditText>(R.id.otp_view).unlock()
        animationCombiner.cancel()
        requireView().findViewById<LottieAnimationView>(R.id.lottie_animation).visibility = View.GONE
        animationCombiner.cancel()
    }

    override fun getFragmentLayout(): Int = R.layout.fragment_ze_check_step4

    override fun getStepValue(): Int = 2

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance() = ZeCheckStep4Fragment()
    }
}
