/*
 * Holds the code and message of a Benomad error, both required non-null strings.
 */
package renault.glue.kamareon.errorhandling.benomad.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Error(
    @Json(name = "code") val code: String,
    @Json(name = "message") val message: String
)
