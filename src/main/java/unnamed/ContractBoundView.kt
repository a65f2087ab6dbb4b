package unnamed

import com.accenture.myrenault.features.contractwarranty.boundview.ContractType
import com.accenture.myrenault.features.contractwarranty.boundview.StatusEnum
import com.pelderio.maintenancerepo.models.db.Contract
import java.util.Date

/**
 * This class is responsible of view data for Contract items (name, icon ``etc``...)
 */
data class ContractBoundView(
        val type: ContractType,
        val description: String = "",
        val status: StatusEnum,
        val statusLabel: String = "",
        val durationMonths: Int = 0,
        val endDate: Date? = null,
        val imageUrl: String? = null,
        val marketingTeaser: String? = null,
        val maximumMileage: Int? = 0,
        val mileageUnit: String? = ""
) {

    /**
     * Null text fields fall back to "" and a null duration to 0, but endDate, imageUrl and teaser
     * stay null. Mileage comes only from the first condition;
     * a null or empty list yields null mileage and unit.
     */
    companion object {
        /**
         * Factory method used to obtain a [ContractBoundView] instance from the corresponding [Contract]
         */
        fun fromContract(contract: Contract): ContractBoundView =
                ContractBoundView(
                        type = ContractType.fromString(contract.type ?: ""),
                        description = contract.description ?: "",
                        status = ContractStatusResolver.determineContractStatus(contract),
                        statusLabel = contract.statusLabel ?: "",
                        durationMonths = contract.durationMonths ?: 0,
                        endDate = contract.endDate,
                        imageUrl = contract.imageUrl,
                        marketingTeaser = contract.marketingTeaser,
                        maximumMileage = contract.conditions?.firstOrNull()?.maximumMileage,
                        mileageUnit = contract.conditions?.firstOrNull()?.mileageUnit
                )
    }
}
