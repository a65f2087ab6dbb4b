/*
 * Stores one HVAC schedule for a VIN in a cacheable form that can go through an Android Parcel and
 * be turned back into the Schedule network model. Active weekdays are packed into dayInts, and
 * toDTO expands them into per-day entries that all share one ready-at time.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import renault.glue.kamareon.models.battery.phase2.entity.DaysToIntConverter
import renault.glue.kamareon.models.hvac.phase2.Day
import renault.glue.kamareon.models.hvac.phase2.Schedule

data class HvacScheduleEntity (
    val vin: String = "",
    val id: Int = 0,
    val activated: Boolean = false,
    val readyAtTime: String? = null,
    override var dayInts: Int = 0,
    override  var lastUpdateCacheInMilli: Long = System.currentTimeMillis()
) : Parcelable, DtoConvertible<Schedule>, CacheTimestamped, DaysToIntConverter {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. A null vin becomes an empty
     * string, and activated is decoded from 1 or 0.
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readInt(),
        1 == source.readInt(),
        source.readString(),
        source.readInt(),
        source.readLong()
    )

    /**
     * Every day whose has-flag is set gets this same Day, so each selected weekday reports the
     * same readyAtTime and the other days are null.
     */
    override fun toDTO(): Schedule {
        val day = Day(readyAtTime)
        return Schedule(
            activated = activated,
            monday = if (hasMonday) day else null,
            tuesday = if (hasTuesday) day else null,
            wednesday = if (hasWednesday) day else null,
            thursday = if (hasThursday) day else null,
            friday = if (hasFriday) day else null,
            saturday = if (hasSaturday) day else null,
            sunday = if (hasSunday) day else null
        )
    }

    /**
     * The field order here must match the Parcel constructor, or later fields are read into the
     * wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(vin)
        dest.writeInt(id)
        dest.writeInt(if (activated) 1 else 0)
        dest.writeString(readyAtTime)
        dest.writeInt(dayInts)
        dest.writeLong(lastUpdateCacheInMilli)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<HvacScheduleEntity> = object : Parcelable.Creator<HvacScheduleEntity> {
            override fun createFromParcel(source: Parcel): HvacScheduleEntity = HvacScheduleEntity(source)
            override fun newArray(size: Int): Array<HvacScheduleEntity?> = arrayOfNulls(size)
        }
    }
}
