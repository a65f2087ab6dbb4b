/*
 * Holds the optional status string from a command's JSON response.
 */
package renault.glue.kamareon.models.srp

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommandResponse(
    val status: String? = null,
)
