package renault.glue.kamareon.models.srp

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName

/**
 * All five fields are optional strings that default to null, so an empty JSON object yields all
 * nulls.
 */
@JsonClass(generateAdapter = true)
data class SrpAttributes(
    @JsonName(name = "a") val a: String? = null,
    @JsonName(name = "action") val action: String? = null,
    @JsonName(name = "i") val i: String? = null,
    @JsonName(name = "srp") val srp: String? = null,
    @JsonName(name = "target") val target: String? = null
)
