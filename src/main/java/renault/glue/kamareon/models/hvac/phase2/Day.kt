/*
 * Holds one weekday's ready-at time string, which is null when the key is absent.
 */
package renault.glue.kamareon.models.hvac.phase2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Day (
    @Json(name = "readyAtTime") val readyAtTime: String? = null
)
