/*
 * Runs the data-check step of in-car pairing: a loading animation shows first, and after a 5000 ms
 * delay setOK swaps to the success group and wires the confirm button. The delayed call is posted
 * in initView, cancelled in onStop and posted again in onStart only when a stop came first and
 * okShown is still false. setOK adds two one-shot layout listeners, one for the scroll block and
 * one for the info text; each stores a height and calls verifyTextSize. That method acts only once
 * both heights are non-zero, so whichever listener fires second makes the decision.
 */
package com.accenture.myrenault.features.accesspairing.ivi

import android.os.Handler
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import com.accenture.myrenault.R
import com.accenture.myrenault.features.accesspairing.PairCheckActivity
import com.accenture.myrenault.ui.CustomScrollView
import com.airbnb.lottie.LottieAnimationView
import com.pelderio.myrui.buttons.MyrRoundedButton
import javax.inject.Inject
import unnamed.CarViewModel3
import unnamed.PairingStepFragment
import unnamed.ScrollChangeListener
import unnamed.getOrKey
import unnamed.screenView
import unnamed.trackEvent

class IviCheckStep5Fragment : PairingStepFragment(), ScrollChangeListener {

    /**
     * A height of 0 means "not measured yet"; verifyTextSize returns early until both heights are
     * set.
     */
    private var scrollHeight = 0
    private var textHeight = 0
    /**
     * Handler() with no looper argument binds to the looper of the thread that builds the
     * fragment, so setOK runs on that thread.
     */
    private val handler = Handler()
    /**
     * okShown stops onStart from posting setOK again once the success state is up; wasStopped
     * tells a first start apart from a return after onStop.
     */
    private var okShown = false
    private var wasStopped = false

    @Inject
    lateinit var wording: Map<String, String>

    @Inject
    lateinit var carListCache: CarViewModel3

    companion object Factory {
        @JvmStatic
        fun newInstance() = IviCheckStep5Fragment()
    }

    override fun getFragmentLayout() = R.layout.fragment_ivi_check_step5

    override fun initView() {
        view?.findViewById<TextView>(R.id.pairing_ivi_data_checking)?.text = wording.getOrKey("pairing_ivi_data_checking")
        view?.findViewById<TextView>(R.id.pairing_ivi_data_check_ok)?.text = wording.getOrKey("pairing_ivi_data_check_ok")
        view?.findViewById<TextView>(R.id.pairing_ivi_data_success_info)?.text = wording.getOrKey("pairing_ivi_data_success_info")
        view?.findViewById<MyrRoundedButton>(R.id.pairing_ivi_understood_cta)?.text = wording.getOrKey("pairing_ivi_understood_cta")
        // The success group stays hidden until setOK makes it visible.
        view?.findViewById<Group>(R.id.group_data_ok)?.isVisible = false
        view?.findViewById<MyrRoundedButton>(R.id.pairing_ivi_understood_cta)?.isElectric =
                carListCache.isElectric()

        // The loader depends on the car's electric flag, the same flag that styles the confirm
        // button above.
        val animation = when (carListCache.isElectric()) {
            true -> R.raw.loading_blue
            false -> R.raw.loading_jaune
        }
        view?.findViewById<LottieAnimationView>(R.id.iv_pairing_ivi_data_checking)?.setAnimation(animation)

        // The OK state is shown 5000 ms after the view is set up; onStop removes this callback and
        // onStart posts it again while the OK state is not shown yet.
        handler.postDelayed({
            setOK()
        }, 5000)
    }

    override fun onStart() {
        context?.let { it.screenView("pairing otp | step 4 connection", "pairing otp") }
        super.onStart()
        // A new post restarts the full 5000 ms, so any time spent before the stop is not counted.
        // On the first start initView has already posted the call, which is why wasStopped must be
        // true here.
        if (wasStopped && !okShown) {
            handler.postDelayed({
                setOK()
            }, 5000)
        }
        wasStopped = false
    }

    private fun setOK() {

        // Set before any view lookup, so even if the view is gone, a later onStart will not post
        // setOK again.
        okShown = true

        context?.let { it.screenView("pairing otp | step 4 data available", "pairing otp") }

        view?.findViewById<Group>(R.id.group_data_checking)?.isVisible = false
        view?.findViewById<Group>(R.id.group_data_ok)?.isVisible = true

        view?.findViewById<CustomScrollView>(R.id.pairing_ivi_scroll_block)?.let {
            it.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {

                    // The listener removes itself on its first call, so the height is read once;
                    // the !! throws if the view is null by then.
                    view?.findViewById<CustomScrollView>(R.id.pairing_ivi_scroll_block)?.viewTreeObserver?.removeOnGlobalLayoutListener(this)

                    scrollHeight = view?.findViewById<CustomScrollView>(R.id.pairing_ivi_scroll_block)?.height!!

                    verifyTextSize()
                }
            })
        }

        view?.findViewById<TextView>(R.id.pairing_ivi_data_success_info)?.let {
            it.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {

                    view?.findViewById<TextView>(R.id.pairing_ivi_data_success_info)?.viewTreeObserver?.removeOnGlobalLayoutListener(this)

                    textHeight = view?.findViewById<TextView>(R.id.pairing_ivi_data_success_info)?.height!!

                    verifyTextSize()
                }
            })
        }

        // Clicking only navigates; whether the button is enabled is decided by verifyTextSize and
        // onScrollChanged.
        view?.findViewById<MyrRoundedButton>(R.id.pairing_ivi_understood_cta)?.setOnClickListener {
            context?.let { it.trackEvent("Pairing OTP", "Step 4 | Connection", "Validation") }
            listener?.navigate(PairCheckActivity.NavigationActionType.DONE)
        }
    }

    override fun onStop() {

        // A null token removes every pending callback and message on this handler, so setOK cannot
        // fire while the fragment is stopped.
        handler.removeCallbacksAndMessages(null)
        wasStopped = true

        super.onStop()
    }


    override fun onScrollChanged(horiz: Int, vert: Int, oldHoriz: Int, oldVert: Int) {

        // Both heights are read again on each scroll, so layout changes after setOK are taken into
        // account.
        textHeight = view?.findViewById<TextView>(R.id.pairing_ivi_data_success_info)?.height!!
        scrollHeight = view?.findViewById<CustomScrollView>(R.id.pairing_ivi_scroll_block)?.height!!

        // Example: text 1200 and scroll block 800 give maxScroll 400. The button turns on once
        // vert reaches 400 and is never turned off here.
        val maxScroll = textHeight - scrollHeight

        if (maxScroll - vert <= 0) {
            view?.findViewById<MyrRoundedButton>(R.id.pairing_ivi_understood_cta)?.isEnabled =
                    true
        }
    }

    /**
     * Example: a scroll block of 800 and text of 600 enable the button at once. Equal heights fall
     * to the last branch, which disables the button and makes this fragment the scroll listener.
     */
    fun verifyTextSize() {
        if (scrollHeight == 0 || textHeight == 0) {
            return
        } else if (scrollHeight > textHeight) {
            view?.findViewById<MyrRoundedButton>(R.id.pairing_ivi_understood_cta)?.isEnabled =
                    true
        } else {
            view?.findViewById<CustomScrollView>(R.id.pairing_ivi_scroll_block)
                ?.onScrollChangedViewListener = this
            view?.findViewById<MyrRoundedButton>(R.id.pairing_ivi_understood_cta)?.isEnabled =
                    false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getStepValue(): Int {
        return 3
    }
}
