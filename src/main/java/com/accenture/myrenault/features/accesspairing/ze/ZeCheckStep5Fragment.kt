/*
 * Runs the final ZE pairing check: it asks the shared PairingViewModel whether data is available
 * for the current car and swaps the checking block for a success or failure block when the answer
 * arrives. initView hides both result groups and locks the success button. onActivityCreated then
 * subscribes to dataAvailability and starts the check. On success, two one-shot layout listeners
 * record the heights of the scroll container and the info text, and verifyTextSize keeps the
 * button locked until the text fits or has been scrolled to its end. Each result button hands a
 * navigation action to the step listener.
 */
package com.accenture.myrenault.features.accesspairing.ze

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.accenture.myrenault.R
import com.accenture.myrenault.features.accesspairing.PairCheckActivity
import com.accenture.myrenault.ui.CustomScrollView
import com.pelderio.myrui.buttons.MyrRoundedButton
import javax.inject.Inject
import unnamed.FunctionObserver
import unnamed.PairingStepFragment
import unnamed.PairingViewModel
import unnamed.PreferencesManager
import unnamed.ScrollChangeListener
import unnamed.getOrKey
import unnamed.reObserve
import unnamed.screenView

/**
 * Step of the ZE pairing process checking data availability (Success / Failure)
 */

class ZeCheckStep5Fragment : PairingStepFragment(), ScrollChangeListener {


    /**
     * Obtained in onActivityCreated with the activity as owner, so the steps hosted by that
     * activity share one instance; it must not be read before that call.
     */
    private lateinit var viewModel: PairingViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Heights in pixels of the scroll container and the success text; 0 means not measured yet,
     * which verifyTextSize treats as wait.
     */
    private var scrollHeight: Int = 0
    private var textHeight: Int = 0

    @Inject lateinit var prefs: PreferencesManager
    @Inject
    lateinit var wording: Map<String, String>

    companion object {
        @JvmStatic
        fun newInstance() = ZeCheckStep5Fragment()
    }

    /**
     * Held in a field, so every onActivityCreated passes the same observer instance to reObserve.
     */
    private val dataAvailabilityObserver: Observer<Boolean> =
            FunctionObserver(this@ZeCheckStep5Fragment::handleDataAvailability)

    override fun getFragmentLayout(): Int = R.layout.fragment_ze_check_step5

    override fun getStepValue(): Int = 4

    override fun initView() {

        // Both result groups start hidden; only handleDataAvailability makes one of them visible.
        requireView().findViewById<Group>(R.id.group_data_ok).visibility = View.GONE
        requireView().findViewById<Group>(R.id.group_data_ko).visibility = View.GONE

        requireView().findViewById<TextView>(R.id.pairing_ze_data_checking).text = wording.getOrKey("pairing_ze_data_checking")

        requireView().findViewById<TextView>(R.id.pairing_ze_data_check_ok).text = wording.getOrKey("pairing_ze_data_check_ok")
        requireView().findViewById<TextView>(R.id.pairing_ze_data_success_info).text = wording.getOrKey("pairing_ze_data_success_info")

        requireView().findViewById<TextView>(R.id.pairing_ze_data_check_ko).text = wording.getOrKey("pairing_ze_data_check_ko")
        requireView().findViewById<TextView>(R.id.pairing_ze_data_check_ko_info).text = wording.getOrKey("pairing_ze_data_check_ko_info")

        //Lock Confirm button
        setConfirmButtonState(false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.screenView("pairing ze | step 3 connection validation",
                "Pairing ZE".lowercase())

        // Uses requireActivity() as the owner, so the result of checkDataAvailability is read from
        // the activity's view model rather than one private to this fragment.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)[PairingViewModel::class.java]

        viewModel.dataAvailability.reObserve(this@ZeCheckStep5Fragment, dataAvailabilityObserver)

        // With no stored VIN, no check is started here and the screen stays in its checking state
        // unless dataAvailability emits from elsewhere.
        prefs.currentCarVin?.let {
            viewModel.checkDataAvailability(it)
        }
    }

    /**
     * Runs on each dataAvailability emission: logs a screen view for the outcome, then shows the
     * matching result group.
     */
    private fun handleDataAvailability(isAvailable: Boolean) {
        if(isAvailable) {
            activity?.screenView("pairing ze | step 3 data available",
                    "Pairing ZE".lowercase())
            setOK()
        } else {
            activity?.screenView("pairing ze | step 3 data not available",
                    "Pairing ZE".lowercase())
            setKO()
        }
    }

    private fun setOK(){

        requireView().findViewById<Group>(R.id.group_data_checking).visibility = View.GONE
        requireView().findViewById<Group>(R.id.group_data_ok).visibility = View.VISIBLE

        // Heights are 0 until the newly visible group has been laid out, so this waits for the
        // next layout pass; the listener removes itself so it records the height only once.
        requireView().findViewById<CustomScrollView>(R.id.pairing_ivi_scroll_block).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                requireView().findViewById<CustomScrollView>(R.id.pairing_ivi_scroll_block)?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                scrollHeight = requireView().findViewById<CustomScrollView>(R.id.pairing_ivi_scroll_block).height

                verifyTextSize()
            }
        })

        //Compute Text size
        requireView().findViewById<TextView>(R.id.pairing_ze_data_success_info).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                requireView().findViewById<TextView>(R.id.pairing_ze_data_success_info)?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                // Same one-shot pattern for the text; whichever listener fires second sees both
                // heights non-zero and lets verifyTextSize decide.
                textHeight = requireView().findViewById<TextView>(R.id.pairing_ze_data_success_info).height

                verifyTextSize()
            }
        })

        requireView().findViewById<MyrRoundedButton>(R.id.pairing_ze_understood_cta).text = wording.getOrKey("pairing_ze_understood_cta")
        // Navigates with DONE; the button stays disabled from initView until verifyTextSize or
        // onScrollChanged enables it.
        requireView().findViewById<MyrRoundedButton>(R.id.pairing_ze_understood_cta).setOnClickListener {
            listener?.navigate(PairCheckActivity.NavigationActionType.DONE)
        }

    }

    /**
     * Failure path has no height checks, and setConfirmButtonState never touches this button; it
     * navigates with ERROR_DATA_UPLOAD.
     */
    private fun setKO(){
        requireView().findViewById<Group>(R.id.group_data_checking).visibility = View.GONE
        requireView().findViewById<Group>(R.id.group_data_ko).visibility = View.VISIBLE

        requireView().findViewById<MyrRoundedButton>(R.id.pairing_ze_understood_cta_ko).text = wording.getOrKey("pairing_ze_understood_cta")
        requireView().findViewById<MyrRoundedButton>(R.id.pairing_ze_understood_cta_ko).setOnClickListener {
            listener?.navigate(PairCheckActivity.NavigationActionType.ERROR_DATA_UPLOAD)
        }
    }

    /**
     * Only changes the success button pairing_ze_understood_cta.
     */
    fun setConfirmButtonState(enable : Boolean){
        requireView().findViewById<MyrRoundedButton>(R.id.pairing_ze_understood_cta).isEnabled = enable
    }

    /**
     * Called by the scroll view once verifyTextSize has registered this fragment; both heights are
     * re-read on every event. Example: text 1200, container 800, t 400 gives 1200 - 800 - 400 = 0
     * and unlocks the button; t 399 gives 1 and keeps it locked. Nothing here locks it again once
     * enabled.
     */
    override fun onScrollChanged(l: Int, t: Int, oldLeft: Int, old_t: Int) {
        textHeight = requireView().findViewById<TextView>(R.id.pairing_ze_data_success_info).height
        scrollHeight = requireView().findViewById<CustomScrollView>(R.id.pairing_ivi_scroll_block).height

        // Unlock once the text has been scrolled to its end
        if(textHeight - scrollHeight - t <= 0){
            setConfirmButtonState(true)
        }
    }

    /**
     * Called from both layout listeners; it acts only when both heights are known.
     */
    fun verifyTextSize(){
        when {
            scrollHeight == 0 -> {
                // Nothing to do
            }
            textHeight == 0 -> {
                // Nothing to do
            }
            // Text shorter than the container needs no scrolling, so the button unlocks at once,
            // e.g. container 800 and text 600.
            scrollHeight > textHeight -> {
                setConfirmButtonState(true)
            }
            else -> {
                // Text at least as tall as the container: scroll events go to onScrollChanged and
                // the button stays locked until the end is reached; with equal heights the first
                // event at t 0 unlocks it.
                requireView().findViewById<CustomScrollView>(R.id.pairing_ivi_scroll_block).onScrollChangedViewListener = this@ZeCheckStep5Fragment
                setConfirmButtonState(false)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
