/*
 * Maps a stored contract state to a display status, and flags active contracts that end within
 * three months.
 */
package unnamed

import com.accenture.myrenault.features.contractwarranty.boundview.StatusEnum
import com.pelderio.maintenancerepo.models.db.Contract
import com.pelderio.maintenancerepo.models.db.Contract.ContractState

import java.util.Calendar

object ContractStatusResolver {
    fun determineContractStatus(contract: Contract): StatusEnum {
        when (contract.status) {
            ContractState.ENDED -> return StatusEnum.EXPIRED
            ContractState.CANCELLED -> return StatusEnum.CANCELLED
            ContractState.PENDING -> return StatusEnum.PENDING
            ContractState.ACTIVE -> {
                contract.endDate?.also {
                    val calendar = Calendar.getInstance()
                    // An end date before now plus three months gives SOON_EXPIRED, and so does one
                    // already past. For example, a contract ending in two months gives
                    // SOON_EXPIRED.
                    calendar.add(Calendar.MONTH, 3)
                    return if (it.before(calendar.time)) StatusEnum.SOON_EXPIRED else StatusEnum.ACTIVE
                }
            }
            else -> { /* Nothing */
            }
        }
        // Reached by active contracts that have no end date and by any state not listed above.
        return StatusEnum.ACTIVE
    }
}
