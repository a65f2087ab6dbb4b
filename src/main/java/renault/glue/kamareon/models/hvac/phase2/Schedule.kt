/*
 * Models one HVAC schedule with an activation flag and seven optional weekdays. It converts to an
 * HvacScheduleEntity that records which days are present and carries a single ready-at time.
 */
package renault.glue.kamareon.models.hvac.phase2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.EntityConvertible
import unnamed.HvacScheduleEntity

@JsonClass(generateAdapter = true)
data class Schedule (
    @Json(name = "id") val id: Int = 0,
    @Json(name = "activated") val activated: Boolean,
    @Json(name = "monday") val monday: Day?,
    @Json(name = "tuesday") val tuesday: Day?,
    @Json(name = "wednesday") val wednesday: Day?,
    @Json(name = "thursday") val thursday: Day?,
    @Json(name = "friday") val friday: Day?,
    @Json(name = "saturday") val saturday: Day?,
    @Json(name = "sunday") val sunday: Day?
) : EntityConvertible<HvacScheduleEntity> {

    override fun toEntity(): HvacScheduleEntity {
        val entity = HvacScheduleEntity(id = this.id, activated = this.activated)
        // A day counts as scheduled whenever its object is present, even if that day's readyAtTime
        // is null.
        entity.hasMonday = this.monday != null
        entity.hasTuesday = this.tuesday != null
        entity.hasWednesday = this.wednesday != null
        entity.hasThursday = this.thursday != null
        entity.hasFriday = this.friday != null
        entity.hasSaturday = this.saturday != null
        entity.hasSunday = this.sunday != null
        // The first scheduled day of the week supplies the ready-at time
        val refDay =  when {
            entity.hasMonday -> this.monday
            entity.hasTuesday -> this.tuesday
            entity.hasWednesday -> this.wednesday
            entity.hasThursday -> this.thursday
            entity.hasFriday -> this.friday
            entity.hasSaturday -> this.saturday
            entity.hasSunday -> this.sunday
            else -> null
        }
        // For example, if monday is null and tuesday has readyAtTime 07:30, tuesday is chosen and
        // 07:30 is used. If the chosen day's time is null, null is copied, and if no day is
        // present the entity is returned as built.
        refDay?.let { return entity.copy(readyAtTime = it.readyAtTime) }
        return entity
    }
}
