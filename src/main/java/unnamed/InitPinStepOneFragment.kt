/*
 * First screen of the init pin flow: BaseCarFragment inflates fragment_init_pin_step1 and then
 * calls initView, which styles the done button from the injected car cache, fills the texts from
 * wording and hands both button clicks to the host activity. The step number it reports is 1.
 */
package unnamed

import android.widget.TextView
import androidx.annotation.LayoutRes
import com.accenture.myrenault.R
import javax.inject.Inject
import com.accenture.myrenault.features.initpin.InitPinActivity
import com.pelderio.myrui.buttons.MyrRoundedButton

/**
 * Fragment instantiated during first step in [InitPinActivity], to validate Init pin
 */
class InitPinStepOneFragment : BaseCarFragment() {

    companion object {

        @JvmStatic
        fun newInstance(): InitPinStepOneFragment {
            return InitPinStepOneFragment()
        }
    }

    /**
     * Filled by the same injection call in BaseCarFragment.onAttach that sets carListCache.
     */
    @Inject
    lateinit var wording: Map<String, String>

    /**
     * @see BaseCarFragment.initView
     */
    override fun initView() {
        // Relies on carListCache having been injected in BaseCarFragment.onAttach, which runs
        // before onViewCreated calls initView.
        requireView().findViewById<MyrRoundedButton>(R.id.bt_init_pin_step1_done).isElectric = 
            if (carListCache.isElectric()) {
                true
            } else {
                false
            }
        
        requireView().findViewById<MyrRoundedButton>(R.id.bt_init_pin_step1_done).setText(
            wording.getOrKey(
                "generic_done_cta"
            )
        )
        requireView().findViewById<TextView>(R.id.init_pin_step1_title).setText(wording.getOrKey("pairing_ivi_pincode_1"))
        requireView().findViewById<TextView>(R.id.bt_init_pin_step1_skip).setText(
            wording.getOrKey(
                "popin_pin_active_later"
            )
        )

        // Click listeners are set only when the host is InitPinActivity; under any other host both
        // buttons do nothing when clicked, though their texts are still set.
        if (activity is InitPinActivity) {
            requireView().findViewById<MyrRoundedButton>(R.id.bt_init_pin_step1_done)
                .setOnClickListener {
                    (activity as InitPinActivity).changeFragment(2) // go to step 2
                }

            requireView().findViewById<TextView>(R.id.bt_init_pin_step1_skip)
                .setOnClickListener {
                    (activity as InitPinActivity).goBackToMainActivity() // skip and go back to main screen
                }
        }
    }

    /**
     * @see BaseCarFragment.getFragmentLayout
     */
    @LayoutRes
    override fun getFragmentLayout(): Int = R.layout.fragment_init_pin_step1

    /**
     * @see BaseCarFragment.getStepValue
     */
    override fun getStepValue(): Int = 1

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
