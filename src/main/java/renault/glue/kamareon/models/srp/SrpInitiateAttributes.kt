package renault.glue.kamareon.models.srp

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName

/**
 * All three fields are required and non-null, so a payload missing any of them fails to parse.
 */
@JsonClass(generateAdapter = true)
data class SrpInitiateAttributes(
    @JsonName(name = "i") val i: String,
    @JsonName(name = "s") val s: String,
    @JsonName(name = "v") val v: String
)
