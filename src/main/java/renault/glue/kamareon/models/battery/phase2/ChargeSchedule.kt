/*
 * Charging schedule data where every field has a default, so {} gives null dateTime and mode and
 * an empty schedules list.
 */
package renault.glue.kamareon.models.battery.phase2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargeSchedule(
    @Json(name="dateTime")val dateTime: String? = null,
    @Json(name="mode")val mode: String? = null,
    @Json(name="schedules")val schedules: List<Schedule> = emptyList()
)
