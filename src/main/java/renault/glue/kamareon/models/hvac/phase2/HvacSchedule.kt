/*
 * Top-level schedule payload that wraps a required, non-null list of Schedule entries.
 */
package renault.glue.kamareon.models.hvac.phase2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HvacSchedule (@Json(name = "schedules") val schedules: List<Schedule>)
