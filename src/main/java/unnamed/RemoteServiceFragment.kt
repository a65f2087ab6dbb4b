/*
 * Sends one remote vehicle order, shows its progress as three animated steps, then finishes the
 * hosting activity with a result. onCreate gets the activity-scoped RemoteOrderViewModel and
 * subscribes to its status. onViewCreated maps the request code to a RemoteServiceType and sends
 * the order once. handleRemoteOrderStatus then advances the animation, pager and text for each
 * completed step. SUCCESS with VEHICLE_ACK_DONE finishes with RESULT_OK, and any ERROR finishes
 * with code 1638. The order_requested flag is saved with instance state.
 */
package unnamed

import dagger.internal.Factory

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RawRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.accenture.myrenault.R
import com.accenture.myrenault.features.initpin.RemoteOrderStep
import com.airbnb.lottie.LottieDrawable
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_remote_service.*
import renault.glue.kamareon.RemoteServiceType

/**
 * Shows the steps of a requested remote service order while it runs.
 *
 * It expects the remote request code and the pin code as arguments (see newInstance).
 */
class RemoteServiceFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var remoteServicesViewModel: RemoteOrderViewModel

    @Inject
    lateinit var prefs: PreferencesManager
    @Inject
    lateinit var wording: Map<String, String>

    /**
     * Request code from the arguments. It is 0 when absent, which maps to no service type and an
     * empty title.
     */
    private var remoteRequest: Int = 0

    private var orderRequested = false

    private val remoteOrderStatusObserver = Observer<Resource<RemoteOrderStep>>(this::handleRemoteOrderStatus)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to the activity, so the order state is shared at activity level. viewModelFactory
        // is already set because onAttach injects before onCreate.
        remoteServicesViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(RemoteOrderViewModel::class.java)
        remoteServicesViewModel.remoteOrderStatus.reObserve(
                this,
                remoteOrderStatusObserver)
        remoteRequest = arguments?.getInt("remote_request") ?: 0
        // Restored from onSaveInstanceState. It is false on first creation, which lets
        // onViewCreated send the order.
        orderRequested = savedInstanceState?.getBoolean("order_requested") ?: false
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_remote_service,
                              container,
                              false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initWordings()

        lottieAnimation.repeatCount = LottieDrawable.INFINITE
        changeAnimation(R.raw.cat)

        // Three positions, 0 to 2, one per loader step that handleRemoteOrderStatus moves through.
        pagerIndicator.pagerSize = 3

        val currentVin = prefs.getCurrentCarVin()

        // Without a current VIN no order is sent, and the loader stays on step 1.
        if (currentVin != null) {
            val pinCode = arguments?.getString("pin_code")
            val type = buildFromRequest(remoteRequest)
            if (type != null && !orderRequested) {
                // Sent once per fragment; a recreated view does not send the order again.
                orderRequested = true
                remoteServicesViewModel.sendRemoteOrder(
                        currentVin,
                        prefs.personId,
                        type,
                        pinCode)
            }
        }
    }

    /**
     * Example: SUCCESS with SEND_ORDER_DONE plays the vehicule animation, moves the indicator to
     * position 2 and shows remote_loader_step3. Other SUCCESS steps change nothing, and neither do
     * statuses other than SUCCESS and ERROR.
     */
    private fun handleRemoteOrderStatus(resource: Resource<RemoteOrderStep>) {
        when (resource.status) {
            Status.SUCCESS -> {
                when (resource.data) {
                    RemoteOrderStep.VEHICLE_AWAKENING_DONE -> {
                        changeAnimation(R.raw.bird)
                        pagerIndicator.currentPosition = 1
                        tvRemote.setText(wording.getOrKey("remote_loader_step2"))
                    }

                    RemoteOrderStep.SEND_ORDER_DONE -> {
                        changeAnimation(R.raw.vehicule)
                        pagerIndicator.currentPosition = 2
                        tvRemote.setText(wording.getOrKey("remote_loader_step3"))
                    }

                    RemoteOrderStep.VEHICLE_ACK_DONE -> {
                        // The order is acknowledged, so the activity closes and reports RESULT_OK
                        // to its caller.
                        requireActivity().setResult(Activity.RESULT_OK)

                        requireActivity().finish()
                    }
                    else -> Unit
                }
            }
            Status.ERROR -> {
                // Any error ends the activity with result code 1638 instead of RESULT_OK, so the
                // caller can tell the two outcomes apart.
                requireActivity().setResult(1638)

                requireActivity().finish()
            }
            else -> Unit
        }
    }

    // Swaps the played animation on the UI thread
    private fun changeAnimation(@RawRes animationRes: Int) {
        // Posted to the UI thread because Android views must be changed there, whatever thread
        // makes the call.
        requireActivity().runOnUiThread {
            with(lottieAnimation) {
                cancelAnimation()
                setAnimation(animationRes)
                playAnimation()

            }
        }
    }

    /**
     * Any code not listed, including the default 0, returns null, and then no order is sent.
     */
    private fun buildFromRequest(request: Int?): RemoteServiceType? {
        return when (request) {
            1321 -> RemoteServiceType.ENGINE_START
            1328 -> RemoteServiceType.ENGINE_STOP
            1316 -> RemoteServiceType.LOCK
            1317 -> RemoteServiceType.UNLOCK
            1318 -> RemoteServiceType.HORNONLY
            1319 -> RemoteServiceType.LIGHTONLY
            1320 -> RemoteServiceType.HORNLIGHT
            else -> null
        }
    }

    private fun initWordings() {
        (requireActivity() as AppCompatActivity).supportActionBar?.apply {
            // Codes 1321 and 1328 map to a service type but have no title case here, so they get
            // an empty title.
            title = when (remoteRequest) {
                1316 -> wording.getOrKey("lock_unlock_title")
                1317 -> wording.getOrKey("lock_unlock_title")
                1318 -> wording.getOrKey("horn_cta")
                1319 -> wording.getOrKey("lights_cta")
                1320 -> wording.getOrKey("hornlights_title")
                else -> ""
            }
            show()
        }

        tvRemote.setText(wording.getOrKey("remote_loader_step1"))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so that a recreated fragment knows its order was already sent.
        outState.putBoolean("order_requested", orderRequested)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        @JvmStatic
        fun newInstance(remoteRequestType: Int, pinCode: String): RemoteServiceFragment {
            val args = Bundle()
            args.putInt("remote_request", remoteRequestType)
            args.putString("pin_code", pinCode)

            val fragment = RemoteServiceFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
