/*
 * Builds a stored charge record for one vehicle from a Charge model, copying its fields and adding
 * the start date as epoch milliseconds.
 */
package unnamed

import renault.glue.kamareon.models.battery.Charge

data class ChargeEntity(

    val vin: String,
    val duration: Int? = null,
    val endBatteryLevel: Int? = null,
    val endDate: String? = null,
    val endStatus: String? = null,
    val chargePower: String? = null,
    val startBatteryLevel: Int? = null,
    val startDate: String = "",
    val startInstantaneousPower: Int? = null,
    val startDateTimeStamp : Long = 0
) {



    companion object{
        @JvmStatic
        fun from(vin: String, charge: Charge): ChargeEntity{
            // When parseCalendar yields null, startDateTimeStamp falls back to 0 and the entity is
            // still built.
            val millisFromDate = DateUtils2.parseCalendar(charge.chargeStartDate)?.timeInMillis ?: 0L
            // Arguments are positional and must follow the constructor order; a null start date is
            // stored as an empty string.
            return ChargeEntity(vin,
                charge.chargeDuration,
                charge.chargeEndBatteryLevel,
                charge.chargeEndDate,
                charge.chargeEndStatus,
                charge.chargePower,
                charge.chargeStartBatteryLevel,
                charge.chargeStartDate ?: "",
                charge.chargeStartInstantaneousPower,
                millisFromDate)
        }
    }

}
