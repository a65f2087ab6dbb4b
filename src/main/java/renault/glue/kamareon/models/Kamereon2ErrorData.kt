/*
 * One error entry with status, code and detail, each an optional string.
 */
package renault.glue.kamareon.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Kamereon2ErrorData(
    val status: String?,
    val code: String?,
    val detail: String?
)
