/*
 * Maps pairing-flow screen ids to step numbers; fromScreen returns the first matching entry's
 * value, or 1 for unknown ids.
 */
package com.accenture.myrenault.features.accesspairing

import com.accenture.myrenault.R

/**
 * Step value shown for each screen id of the pairing flow
 */
internal enum class ScreenStepValue(val screen: Int, val value: Int) {
    IVI_CONTRACT_CHECK(R.id.iviContractCheckFragment, 1),
    IVI_CHECK_STEP_3(R.id.iviCheckStep3Fragment, 2),
    IVI_CHECK_STEP_4(R.id.iviCheckStep4Fragment, 3),
    /**
     * Steps 4 and 5 share value 3.
     */
    IVI_CHECK_STEP_5(R.id.iviCheckStep5Fragment, 3);

    companion object {
        @JvmStatic
        fun fromScreen(screen: Int): Int {

            val stepValue = values().firstOrNull { it.screen == screen }
            return stepValue?.value ?: 1
        }
    }
}
