/*
 * Second step of the PIN setup flow. It fills a title and two buttons from the injected wording
 * map, and only when its host is InitPinActivity does it wire the next button to switch the
 * activity to step 3 and the skip button to return to the main activity.
 */
package unnamed

import com.accenture.myrenault.R
import javax.inject.Inject
import com.accenture.myrenault.features.initpin.InitPinActivity
import kotlinx.android.synthetic.main.fragment_init_pin_step2.*

class InitPinStep2Fragment : BaseCarFragment() {

    @Inject
    lateinit var wording: Map<String,String>

    companion object {
        @JvmStatic
        fun newInstance() =
            InitPinStep2Fragment()
    }

    override fun getFragmentLayout() = R.layout.fragment_init_pin_step2

    override fun getStepValue() = 2

    override fun initView() {
        init_pin_step2_title.text = wording.getOrKey("pairing_ivi_pincode_2")
        bt_init_pin_step2_start.isElectric = carListCache.isElectric()
        bt_init_pin_step2_start.text = wording.getOrKey("generic_next_cta")

        bt_init_pin_step2_skip.text = wording.getOrKey("popin_pin_active_later")

        // Without this check the casts below would throw. Under any other host the buttons keep
        // their text but do nothing when tapped.
        if(activity is InitPinActivity) {
            bt_init_pin_step2_start.setOnClickListener {
                (activity as InitPinActivity).changeFragment(3)
            }
            bt_init_pin_step2_skip.setOnClickListener {
                (activity as InitPinActivity).goBackToMainActivity()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
