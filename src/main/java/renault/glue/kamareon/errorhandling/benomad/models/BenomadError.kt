/*
 * Wraps the single nested Error object of a Benomad error JSON body.
 */
package renault.glue.kamareon.errorhandling.benomad.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BenomadError(
    @Json(name = "error") val error: Error
)
