/*
 * Configures the shared contract-check screen for the ZE pairing flow by supplying the values
 * ContractCheckFragment asks for through its overrides: the step value, the loading animation, the
 * wording keys and the navigation target. It logs a screen view when the view is initialised and
 * another when setActivated runs. Once the base view setup is done, it marks the call-to-action
 * button as electric.
 */
package com.accenture.myrenault.features.accesspairing.ze

import androidx.navigation.fragment.findNavController
import com.accenture.myrenault.R
import com.pelderio.myrui.buttons.MyrRoundedButton
import unnamed.ContractCheckFragment
import unnamed.screenView

class ZeContractCheckFragment : ContractCheckFragment() {

    override fun getStepValue(): Int = 1

    override fun getInProgressAnimation(): Int = R.raw.loading_blue

    override fun navigateToNext() {
        this.findNavController().navigate(R.id.action_zeContractCheckFragment_to_addNumberFragment, null, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView() {
        activity?.let {
            // The literals are already lowercase, so lowercase() leaves them unchanged; when no
            // activity is attached, nothing is logged.
            it.screenView("pairing ze | step 1 contract verification".lowercase(), "Pairing ZE".lowercase())
        }

        super.initView()
        // This runs after super.initView, and view!! throws if the fragment has no view at this
        // point.
        view!!.findViewById<MyrRoundedButton>(R.id.btn_cta).isElectric = true
    }

    override fun setActivated() {
        super.setActivated()
        activity?.let {
            it.screenView("pairing ze | step 1 contract validated".lowercase(), "Pairing ZE".lowercase())
        }
    }

    /**
     * Entries are looked up by integer slot, so the order in which they are listed does not
     * matter.
     */
    override fun getAllWordingKeys(): Map<Int, String> {
        return mapOf (
                1 to "pairing_ze_contract_check_ok",
                2 to "pairing_ze_contract_due_date",
                3 to "pairing_ze_contract_check_ko_2",
                4 to "pairing_ze_contract_check_ko_wait",
                5 to "pairing_ze_contract_check_ko_help",
                7 to "pairing_ze_contract_check_ko_4",
                8 to "pairing_ze_contract_ko_4_infos",
                10 to "pairing_ze_contract_check_ko_3",
                11 to "pairing_ze_contract_ko_3_infos",
                6 to "pairing_ze_contract_back",
                9 to "pairing_ze_contract_call_assistance",
                12 to "pairing_ze_continue_cta"
        )
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(): ZeContractCheckFragment = ZeContractCheckFragment()
    }
}
