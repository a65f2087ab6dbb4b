/*
 * Fills the second ZE pairing step's texts and its done button from the injected wording map, and
 * sets that button's isElectric flag.
 */
package unnamed

import android.widget.TextView
import com.accenture.myrenault.R
import javax.inject.Inject
import com.pelderio.myrui.buttons.MyrRoundedButton

/**
 * Pairing step 2 of the ZE flow; wording is injected when the step is attached.
 */
class ZeDataUseStepFragment: PairingStepFragment() {

    /**
     * Injected field that initView reads, so injection must happen first.
     */
    @Inject
    lateinit var wording: Map<String, String>

    override fun getFragmentLayout(): Int = R.layout.fragment_ze_check_step2

    override fun getStepValue(): Int = 2

    /**
     * requireView throws if called before the view is created or after it is destroyed.
     */
    override fun initView() {
        val textInfo = requireView().findViewById<TextView>(R.id.textInfo)
        // Unlike step 3, this info text is set without fromHtml.
        textInfo.text = wording.getOrKey("pairing_ze_data_use_info")
        val txv_ze_example = requireView().findViewById<TextView>(R.id.txv_ze_example)
        txv_ze_example.text = wording.getOrKey("pairing_ze_see_example")
        val txv_ze_needhelp = requireView().findViewById<TextView>(R.id.txv_ze_need_help)
        txv_ze_needhelp.text = wording.getOrKey("pairing_ze_need_help")
        val btn_ze_done = requireView().findViewById<MyrRoundedButton>(R.id.btn_ze_done)
        btn_ze_done.text = wording.getOrKey("pairing_ze_done_cta")
        // Sets isElectric on the same button that was labelled above.
        requireView().findViewById<MyrRoundedButton>(R.id.btn_ze_done).isElectric = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(): ZeDataUseStepFragment = ZeDataUseStepFragment()
    }

}
