/*
 * Third step of the PIN setup flow: the user enters a code and saves it, and the view model's
 * result is routed either to step 4 or back to an editable error state. onCreate binds two
 * LiveData streams, one carrying the poll status and one carrying a transaction id. The id is
 * stored and later passed to step 4 in a bundle. The save button is enabled only once the code
 * view reports a complete entry, is disabled while a request is pending, and is re-enabled by
 * handleError.
 */
package unnamed

import dagger.internal.Factory

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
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
import kotlinx.android.synthetic.main.fragment_init_pin_step3.*

class InitPinStep3Fragment : BaseCarFragment() {

    private lateinit var remoteServicesViewModel: RemoteOrderViewModel

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var prefs: PreferencesManager
    // Assigned only by the transaction id observer. An id must arrive before a COMPLETED status,
    // because goToNextStep reads this lateinit and reading it unassigned throws.
    private lateinit var currentTransactionId: String
    private lateinit var initPinActivity: InitPinActivity
    @Inject
    lateinit var wording: Map<String,String>

    companion object {
        @JvmStatic
        fun newInstance() =
            InitPinStep3Fragment()
    }

    override fun getFragmentLayout() = R.layout.fragment_init_pin_step3

    override fun getStepValue() = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are attached in onCreate with the fragment itself as lifecycle owner, before
        // any view exists.
        remoteServicesViewModel = ViewModelProviders.of(this, viewModelFactory).get(RemoteOrderViewModel::class.java)
        remoteServicesViewModel.initPinCodeResult.reObserve(this, pollStatusObserver)
        remoteServicesViewModel.pinCodeTransactionId.reObserve(this, transactionIdObserver)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host is another activity. goToNextStep relies on this reference.
        initPinActivity = requireActivity() as InitPinActivity
    }

    override fun initView() {
        // An error message supplied through the fragment arguments is shown as a snackbar as soon
        // as the view is set up.
        arguments?.getString("error_message_arg")?.let {
            fragment_init_pin_step3.showSnackBarErrorMessageUpperCase(it, com.pelderio.help.R.color.error_color)
        }
        bt_init_pin_step3_save.isElectric = carListCache.isElectric()
        // The button stays disabled until the code view signals a complete entry.
        bt_init_pin_step3_save.isEnabled = false
        set_pin_code_view.setOnOTPCompleteListener {
            bt_init_pin_step3_save.isEnabled = true
            val inputManager: InputMethodManager? = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputManager?.hideSoftInputFromWindow(view?.windowToken, 0)
        }
        bt_init_pin_step3_save.setOnClickListener {
            // With no stored VIN, no request is sent and the generic error is shown. With a VIN,
            // the spinner shows and both the button and the code view stay locked until
            // handleError or navigation.
            prefs.currentCarVin?.let {
                progress_bar.visibility = View.VISIBLE
                bt_init_pin_step3_save.isEnabled = false
                set_pin_code_view.lock()
                remoteServicesViewModel.initPincode(set_pin_code_view.text.toString(), it, prefs.personId)
            } ?: run {
                handleError(wording.getOrKey("banner_title_oups"))
            }
        }
        init_pin_step3_title.text = wording.getOrKey("pairing_ivi_set_pincode")
        bt_init_pin_step3_save.text = wording.getOrKey("generic_save_cta")
    }

    private val pollStatusObserver: Observer<Resource<PollStatus>> = Observer{ handleInitPinCodeStatus(it)}

    private fun handleInitPinCodeStatus(resource: Resource<PollStatus>) {
        // Statuses other than SUCCESS and ERROR are ignored. Under SUCCESS, only COMPLETED and
        // REJECTED act, so any other poll value leaves the spinner running.
        when (resource.status) {
            Status.SUCCESS -> {
                if (resource.data == PollStatus.COMPLETED) {
                    goToNextStep()
                } else if (resource.data == PollStatus.REJECTED) {
                    handleError(wording.getOrKey("pin_code_vehicle_not_awake"))
                }
            }
            Status.ERROR -> {
                handleError(wording.getOrKey("banner_title_oups"))
            }
            else -> Unit
        }
    }

    // Reverses everything the save click set, so the user can edit the code and send it again.
    private fun handleError(message: String) {
        progress_bar.visibility = View.GONE
        bt_init_pin_step3_save.isEnabled = true
        set_pin_code_view.unlock()
        fragment_init_pin_step3.showSnackBarErrorMessageUpperCase(message, com.pelderio.help.R.color.error_color)
    }

    private val transactionIdObserver: Observer<String> = Observer{
        handleTransactionId(it)
    }

    private fun handleTransactionId(transactionId: String) {
        currentTransactionId = transactionId
    }

    private fun goToNextStep() {
        initPinActivity.changeFragment(4,bundleOf("transaction_id_arg" to currentTransactionId ))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
