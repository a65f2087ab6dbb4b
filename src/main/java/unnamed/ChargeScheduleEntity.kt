/*
 * Holds one charge schedule of a vehicle: an activation flag, a start time and duration shared by
 * every chosen weekday, and the chosen days packed into dayInts. It can be passed between Android
 * components as a Parcelable and converted into a Schedule DTO with per-weekday entries.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import renault.glue.kamareon.models.battery.phase2.Day
import renault.glue.kamareon.models.battery.phase2.Schedule
import renault.glue.kamareon.models.battery.phase2.entity.DaysToIntConverter

data class ChargeScheduleEntity(
        val vin: String = "",
        val id: Int = 0,
        val activated: Boolean = false,
        var startTime: String? = null,
        var duration: Int? = null,
        override var dayInts: Int = 0,
        override var lastUpdateCacheInMilli: Long = System.currentTimeMillis())
    : Parcelable, DtoConvertible<Schedule>, CacheTimestamped, DaysToIntConverter {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChargeScheduleEntity> = object : Parcelable.Creator<ChargeScheduleEntity> {
            override fun createFromParcel(source: Parcel): ChargeScheduleEntity =
                    ChargeScheduleEntity(source)

            override fun newArray(size: Int): Array<ChargeScheduleEntity?> =
                    arrayOfNulls(size)
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so any change to one must
     * be made in the other too. A null vin becomes an empty string.
     */
    constructor(source: Parcel) : this(
            source.readString() ?: "",
            source.readInt(),
            1 == source.readInt(),
            source.readString(),
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readInt(),
            source.readLong()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(vin)
        writeInt(id)
        writeInt((if (activated) 1 else 0))
        writeString(startTime)
        // writeValue, read back with readValue, keeps a null duration null, which writeInt could
        // not do.
        writeValue(duration)
        writeInt(dayInts)
        writeLong(lastUpdateCacheInMilli)
    }

    override fun describeContents() = 0

    override fun toDTO(): Schedule {
        // The same Day instance is attached to every weekday whose flag is set; the other weekdays
        // stay null.
        val day = Day(startTime = startTime, duration = duration)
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

}
