/*
 * Builds a monthly charge summary record for one vehicle from a ChargeSummary model, copying the
 * totals unchanged and storing a null month as an empty string.
 */
package unnamed

import renault.glue.kamareon.models.battery.ChargeSummary

data class ChargeSummaryEntity(

    val vin: String,
    val month: String = "",
    val totalChargesDuration: Int? = null,
    val totalChargesErrors: Int? = null,
    val totalChargesNumber: Int? = null
) {

    companion object{
        @JvmStatic
        fun from(vin: String, chargeSummary: ChargeSummary): ChargeSummaryEntity{
            // Arguments are positional, so their order must match the constructor.
            return ChargeSummaryEntity(vin,
                chargeSummary.month ?: "",
                chargeSummary.totalChargesDuration,
                chargeSummary.totalChargesErrors,
                chargeSummary.totalChargesNumber
            )
        }
    }

}
