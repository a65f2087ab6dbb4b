/*
 * Holds a charge schedule decoded from JSON, with an optional id, an activation flag and a
 * nullable entry per weekday. It turns that schedule into a ChargeScheduleEntity of day flags plus
 * one start time and duration.
 */
package renault.glue.kamareon.models.battery.phase2

import unnamed.ChargeScheduleEntity
import unnamed.EntityConvertible
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Schedule(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "activated")
    val activated: Boolean? = null,
    @Json(name = "monday")
    val monday: Day? = null,
    @Json(name = "tuesday")
    val tuesday: Day? = null,
    @Json(name = "wednesday")
    val wednesday: Day? = null,
    @Json(name = "friday")
    val friday: Day? = null,
    @Json(name = "thursday")
    val thursday: Day? = null,
    @Json(name = "saturday")
    val saturday: Day? = null,
    @Json(name = "sunday")
    val sunday: Day? = null
) : EntityConvertible<ChargeScheduleEntity> {
    /**
     * A null id becomes 0 and a null activated becomes false. Each has-day flag is true whenever
     * that day's object is present, whatever it contains.
     */
    override fun toEntity(): ChargeScheduleEntity =
        ChargeScheduleEntity(
            id = id ?: 0,
            activated = activated ?: false
        ).apply {
            // Set the days
            hasMonday = monday != null
            hasTuesday = tuesday != null
            hasWednesday = wednesday != null
            hasThursday = thursday != null
            hasFriday = friday != null
            hasSaturday = saturday != null
            hasSunday = sunday != null

            // Start time and duration come from the first scheduled day of the week
            (if (hasMonday) monday
            else if (hasTuesday) tuesday
            else if (hasWednesday) wednesday
            else if (hasThursday) thursday
            else if (hasFriday) friday
            else if (hasSaturday) saturday
            else if (hasSunday) sunday
            else null)?.let { scheduleDay ->
                startTime = scheduleDay.startTime
                // For example, with monday absent and wednesday and sunday present, wednesday
                // supplies both values. With no day present, neither property is assigned here.
                duration = scheduleDay.duration
            }
        }
}
