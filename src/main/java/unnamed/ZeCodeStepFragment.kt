/*
 * Fills the third ZE pairing step's texts and button label from the injected wording map, passing
 * the info text through fromHtml.
 */
package unnamed

import android.widget.Button
import android.widget.TextView
import com.accenture.myrenault.R
import javax.inject.Inject

/**
 * Pairing step 3 of the ZE flow; wording is injected when the step is attached.
 */
class ZeCodeStepFragment: PairingStepFragment() {

    /**
     * Must be injected before initView runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var wording: Map<String, String>

    override fun getFragmentLayout(): Int = R.layout.fragment_ze_check_step3

    override fun getStepValue(): Int = 3

    /**
     * Uses requireView, so it must run only while the fragment's view exists; an id missing from
     * the step layout throws when its text is set.
     */
    override fun initView() {
        val textInfo = requireView().findViewById<TextView>(R.id.textInfo)
        // Only this text goes through fromHtml; the others are set as plain strings.
        textInfo.text = wording.getOrKey("pairing_ze_code_info").fromHtml()
        val txv_ze_warning = requireView().findViewById<TextView>(R.id.txv_ze_warning)
        txv_ze_warning.text = wording.getOrKey("pairing_ze_code_warning")
        val txv_ze_example = requireView().findViewById<TextView>(R.id.txv_ze_example)
        txv_ze_example.text = wording.getOrKey("pairing_ze_see_example")
        val txv_ze_needhelp = requireView().findViewById<TextView>(R.id.txv_ze_need_help)
        txv_ze_needhelp.text = wording.getOrKey("pairing_ze_need_help")
        val Btn_ze_displaycode = requireView().findViewById<Button>(R.id.btn_ze_display_code)
        Btn_ze_displaycode.text = wording.getOrKey("pairing_ze_code_display")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance() : ZeCodeStepFragment = ZeCodeStepFragment()
    }

}
