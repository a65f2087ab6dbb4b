/*
 * Adapts ContractCheckFragment to in-car pairing. It supplies the in-progress animation, the
 * wording keys by numeric slot and step value 1, and logs screen views on start and on activation.
 * navigateToNext goes to whatever destination DestinationResolver returns for this fragment's id.
 */
package com.accenture.myrenault.features.accesspairing.ivi

import androidx.navigation.fragment.findNavController
import com.accenture.myrenault.R
import javax.inject.Inject
import unnamed.ContractCheckFragment
import unnamed.DestinationResolver
import unnamed.screenView

class IviContractCheckFragment : ContractCheckFragment() {

    @Inject
    lateinit var destinationHelper: DestinationResolver

    companion object Factory {
        @JvmStatic
        fun newInstance() = IviContractCheckFragment()
    }

    override fun setActivated() {
        super.setActivated()
        // Logs the "contract validated" screen after the base activation step has run.
        activity?.let { it.screenView("pairing otp | step 1 contract validated", "pairing otp") }
    }

    override fun onStart() {
        super.onStart()
        activity?.let { it.screenView("pairing otp | step 1 verification", "pairing otp") }
    }

    override fun getInProgressAnimation() = R.raw.loading_jaune

    override fun navigateToNext() {
        // The next screen comes from the resolver keyed by this fragment's nav id, not a fixed
        // action; it is navigated to with no arguments or options.
        val action = destinationHelper.findNextDestination(R.id.iviContractCheckFragment)
        findNavController().navigate(action, null, null)
    }

    override fun getAllWordingKeys(): Map<Int, String> {
        // Slots 1 to 12 each appear once; the order written does not matter because entries are
        // looked up by their integer key.
        return mapOf(1 to "pairing_ivi_contract_check_ok",
                2 to "pairing_ivi_contract_due_date",
                3 to "pairing_ivi_contract_check_ko_2",
                4 to "pairing_ivi_contract_check_ko_wait",
                5 to "pairing_ivi_contract_check_ko_help",
                7 to "pairing_ivi_contract_check_ko_4",
                8 to "pairing_ivi_contract_ko_4_infos",
                10 to "pairing_ivi_contract_check_ko_3",
                11 to "pairing_ivi_contract_ko_3_infos",
                6 to "pairing_ivi_contract_back",
                9 to "pairing_ivi_contract_call_assistance",
                12 to "pairing_ivi_continue_cta")
    }

    override fun getStepValue(): Int {
        return 1
    }
}
