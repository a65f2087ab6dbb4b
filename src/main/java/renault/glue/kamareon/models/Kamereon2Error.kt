/*
 * Error response body: an optional list of optional error entries.
 */
package renault.glue.kamareon.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Kamereon2Error(
    val errors: List<Kamereon2ErrorData?>?
)
