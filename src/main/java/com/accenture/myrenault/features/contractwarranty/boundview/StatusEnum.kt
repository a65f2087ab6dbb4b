/*
 * Contract statuses, each flagging whether the contract has ended and naming the color resource
 * used to show it.
 */
package com.accenture.myrenault.features.contractwarranty.boundview

import androidx.annotation.ColorRes
import com.accenture.myrenault.R

enum class StatusEnum(val isTerminated: Boolean, @ColorRes val colorRes: Int) {
    SOON_EXPIRED(isTerminated = false, colorRes = R.color.contract_soon_expired),
    ACTIVE(isTerminated = false, colorRes = R.color.contract_active),
    PENDING(isTerminated = false, colorRes = R.color.contract_pending),
    /**
     * Only EXPIRED and CANCELLED count as terminated.
     */
    EXPIRED(isTerminated = true, colorRes = R.color.contract_expired),
    CANCELLED(isTerminated = true, colorRes = R.color.contract_cancelled)
}
