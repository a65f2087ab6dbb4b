/*
 * Wraps one ChargeStatus as the UI state that ChargeViewModel publishes.
 */
package unnamed

import com.accenture.myrenault.features.charge.view.ChargeStatus

data class ChargeUiModel(val chargeStatus: ChargeStatus)
