/*
 * Holds three required strings that are read from and written to JSON under the names i, s and v.
 */
package renault.glue.kamareon.models.srp

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class SrpInitiateAttributes(
    @Json(name = "i") val i: String,
    @Json(name = "s") val s: String,
    @Json(name = "v") val v: String
)
