/*
 * Holds optional monthly charging totals, and each field defaults to null when absent.
 */
package renault.glue.kamareon.models.battery

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargeSummary(
        val month: String? = null,
        val totalChargesDuration: Int? = null,
        val totalChargesErrors: Int? = null,
        val totalChargesNumber: Int? = null
)
