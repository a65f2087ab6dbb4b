/*
 * Fourth step of PIN initialisation: on creation it reads a transaction id from its arguments and
 * asks RemoteOrderViewModel to check whether PIN setup is done, observing the result. The done
 * button starts disabled and is enabled once the poll reports COMPLETED or REJECTED; pressing it
 * returns to the main activity. A missing id, an ERROR resource or a REJECTED poll sends the host
 * to step 3 with an error message.
 */
package unnamed

import dagger.internal.Factory

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.accenture.myrenault.R
import com.accenture.myrenault.features.initpin.InitPinActivity
import com.pelderio.network.lp.PollStatus
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_init_pin_step4.*

class InitPinStep4Fragment : BaseCarFragment() {

    private lateinit var initPinActivity: InitPinActivity

    @Inject
    lateinit var remoteServicesViewModel: RemoteOrderViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var wording: Map<String, String>

    @Inject
    lateinit var prefs: PreferencesManager

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if the host is not an InitPinActivity; handleError and the done button both need
        // this reference.
        initPinActivity = requireActivity() as InitPinActivity
    }

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_init_pin_step4
    }

    override fun getStepValue(): Int {
        return 4
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The injected field is replaced by the provider's instance, and the observer is attached
        // before the check starts.
        remoteServicesViewModel = ViewModelProviders.of(this, viewModelFactory).get(RemoteOrderViewModel::class.java)
        remoteServicesViewModel.initPinCodeDoneResult.reObserve(this, initPinCodeDoneObserver)

        // Without an id there is nothing to check, so the flow goes straight to the error step.
        val transactionId = arguments?.getString("transaction_id_arg")
        if (transactionId != null) {
            remoteServicesViewModel.checkInitPinCodeDone(transactionId)
        } else {
            handleError(wording.getOrKey("banner_title_oups"))
        }
    }

    override fun initView() {
        bt_init_pin_step4_done.isElectric = carListCache.isElectric()
        // Stays disabled until a COMPLETED or REJECTED poll status arrives.
        bt_init_pin_step4_done.isEnabled = false

        bt_init_pin_step4_done.setOnClickListener {
            initPinActivity.goBackToMainActivity(true)
        }

        bt_init_pin_step4_done.text = wording.getOrKey("generic_done_cta")
        txt_init_pin_step_4_1.text = wording.getOrKey("pairing_ivi_activate_pincode_1")
        txt_init_pin_step_4_2.text = wording.getOrKey("pairing_ivi_activate_pincode_2")
        txt_init_pin_step_4_3.text = wording.getOrKey("pairing_ivi_activate_pincode_3")
    }

    private val initPinCodeDoneObserver: Observer<Resource<PollStatus>> =
            Observer<Resource<PollStatus>>(::handleInitPinCodeDoneStatus)

    private fun handleInitPinCodeDoneStatus(result: Resource<PollStatus>) {
        when (result.status) {
            Status.SUCCESS -> {
                // Other poll values change nothing.
                when (result.data) {
                    PollStatus.COMPLETED -> {
                        bt_init_pin_step4_done.isEnabled = true
                    }
                    // A rejected setup enables the button and also switches to the error step.
                    PollStatus.REJECTED -> {
                        bt_init_pin_step4_done.isEnabled = true
                        handleError(wording.getOrKey("banner_title_oups"))
                    }
                    else -> Unit
                }
            }
            Status.ERROR -> {
                handleError(wording.getOrKey("banner_title_oups"))
            }
            else -> {
            }
        }
    }

    private fun handleError(message: String) {
        // Step 3 receives the message under the error_message_arg key.
        initPinActivity.changeFragment(3, bundleOf("error_message_arg" to message))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
