/*
 * Holds one charging session record, with start and end battery levels, dates, status, duration
 * and power, every field nullable and defaulting to null. Moshi codegen is requested, and the
 * property names serve directly as JSON keys.
 */
package renault.glue.kamareon.models.battery

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Charge(
        val chargeBatteryLevelRecovered: Int? = null,
        val chargeDuration: Int? = null,
        val chargeEndBatteryLevel: Int? = null,
        val chargeEndDate: String? = null,
        val chargeEndStatus: String? = null,
        val chargePower: String? = null,
        val chargeStartBatteryLevel: Int? = null,
        val chargeStartDate: String? = null,
        val chargeStartInstantaneousPower: Int? = null
)
