/*
 * Holds three optional strings, each defaulting to null when absent from JSON.
 */
package renault.glue.kamareon.models.srp

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SrpResponse(
        val loginB: String? = null,
        val loginSalt: String? = null,
        val status: String? = null
)
