/*
 * One day's charging window, with an optional start time and duration that both default to null.
 */
package renault.glue.kamareon.models.battery.phase2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Day(
    @Json(name="startTime")val startTime: String? = null,
    @Json(name="duration")val duration: Int? = null
)
