/*
 * Holds an optional list of Charge records that Moshi reads from JSON.
 */
package renault.glue.kamareon.models.battery

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargeDetailResponse(
    val charges: List<Charge>?
)
