/*
 * Holds five optional strings, each defaulting to null, so any subset of keys, including none,
 * builds an instance.
 */
package renault.glue.kamareon.models.srp

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class SrpAttributes(
    @Json(name = "a") val a: String? = null,
    @Json(name = "action") val action: String? = null,
    @Json(name = "i") val i: String? = null,
    @Json(name = "srp") val srp: String? = null,
    @Json(name = "target") val target: String? = null
)
