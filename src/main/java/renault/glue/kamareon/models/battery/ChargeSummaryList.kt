/*
 * Wraps an optional list of ChargeSummary values read from JSON.
 */
package renault.glue.kamareon.models.battery

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargeSummaryList(
    val chargeSummaries: List<ChargeSummary>?
)
