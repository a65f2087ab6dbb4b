/*
 * Holds an optional Kamereon2Data carrying HvacStartData under the JSON key "data".
 */
package renault.glue.kamareon.models.hvac

import renault.glue.kamareon.models.Kamereon2Data
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HvacStart(
    val data: Kamereon2Data<HvacStartData>?)
