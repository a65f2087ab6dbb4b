/*
 * Turns a charge or climate schedule into one item that can be shown in a list and passed between
 * Android components, and expands it into per-day entries. The factory methods parse the entity's
 * time string in UTC and read the hour and minute through a supplied calendar. getScheduleInfos
 * then produces one ScheduleInfo per selected weekday, which the list extension in ScheduleFinder
 * sorts and searches. Parcel reading and writing must keep the same field order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.pelderio.core.utils.time.KamereonTimeFormat
import renault.glue.kamareon.models.battery.phase2.entity.DaysToIntConverter
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

data class ChargeScheduleItem(
    val id: Int = 0,
    var activated: Boolean = false,
    val hour: Int? = null,
    val minute: Int? = null,
    val startTime: String? = null,
    val duration: Int? = null,
    override var dayInts: Int = 0
) : ViewTypeItem(1), Parcelable, DaysToIntConverter {

    /**
     * See [GregorianCalendar.SUNDAY], [GregorianCalendar.MONDAY], ...
     */
    fun getScheduleInfos(calendar: Calendar = GregorianCalendar()): List<ScheduleInfo> {
        if (!activated) return emptyList()
        val result = mutableListOf<ScheduleInfo>()

        if (hasMonday) result += ScheduleInfo(
            Calendar.MONDAY,
            hour,
            minute,
            duration,
            startTime,
            calendar[Calendar.DAY_OF_WEEK] == Calendar.MONDAY
        )
        if (hasTuesday) result += ScheduleInfo(
            Calendar.TUESDAY,
            hour,
            minute,
            duration,
            startTime,
            calendar[Calendar.DAY_OF_WEEK] == Calendar.TUESDAY
        )
        if (hasWednesday) result += ScheduleInfo(
            Calendar.WEDNESDAY,
            hour,
            minute,
            duration,
            startTime,
            calendar[Calendar.DAY_OF_WEEK] == Calendar.WEDNESDAY
        )
        if (hasThursday) result += ScheduleInfo(
            Calendar.THURSDAY,
            hour,
            minute,
            duration,
            startTime,
            calendar[Calendar.DAY_OF_WEEK] == Calendar.THURSDAY
        )
        if (hasFriday) result += ScheduleInfo(
            Calendar.FRIDAY,
            hour,
            minute,
            duration,
            startTime,
            calendar[Calendar.DAY_OF_WEEK] == Calendar.FRIDAY
        )
        if (hasSaturday) result += ScheduleInfo(
            Calendar.SATURDAY,
            hour,
            minute,
            duration,
            startTime,
            calendar[Calendar.DAY_OF_WEEK] == Calendar.SATURDAY
        )
        if (hasSunday) result += ScheduleInfo(
            Calendar.SUNDAY,
            hour,
            minute,
            duration,
            startTime,
            calendar[Calendar.DAY_OF_WEEK] == Calendar.SUNDAY
        )

        return result
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a change to one method must
     * be made in the other. The nullable ints go through readValue, so a stored null comes back as
     * null rather than 0. activated is true only for a stored 1.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        1 == source.readInt(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readInt()
    )

    override fun describeContents() = 0

    /**
     * hour, minute and duration use writeValue, which records null. The id, flag and dayInts
     * always use writeInt.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeInt(if (activated) 1 else 0)
        writeValue(hour)
        writeValue(minute)
        writeString(startTime)
        writeValue(duration)
        writeInt(dayInts)
    }

    companion object Factory {
        @JvmField
        val CREATOR: Parcelable.Creator<ChargeScheduleItem> =
            object : Parcelable.Creator<ChargeScheduleItem> {
                override fun createFromParcel(source: Parcel): ChargeScheduleItem =
                    ChargeScheduleItem(source)

                override fun newArray(size: Int): Array<ChargeScheduleItem?> = arrayOfNulls(size)
            }

        @JvmStatic
        @JvmOverloads
        fun fromChargeEntity(
            entity: ChargeScheduleEntity,
            calendar: GregorianCalendar = GregorianCalendar(DateUtils2.UTC_TIME_ZONE),
            locale: Locale = Locale.getDefault(),
        ): ChargeScheduleItem {
            val utcCalendar = DateUtils2.parseUtcCalendar(
                entity.startTime,
                KamereonTimeFormat.SCHEDULE_PHASE2_TIME_FORMAT,
                locale
            )
            val hour: Int?
            val minute: Int?
            if (utcCalendar != null) {
                calendar.timeInMillis = utcCalendar.timeInMillis
                hour = calendar[Calendar.HOUR_OF_DAY]
                minute = calendar[Calendar.MINUTE]
            } else {
                hour = null
                minute = null
            }
            return ChargeScheduleItem(
                entity.id,
                entity.activated,
                hour,
                minute,
                entity.startTime,
                entity.duration,
                entity.dayInts
            )
        }

        @JvmStatic
        @JvmOverloads
        fun fromHvacEntity(
            entity: HvacScheduleEntity,
            calendar: GregorianCalendar = GregorianCalendar(DateUtils2.UTC_TIME_ZONE),
            locale: Locale = Locale.getDefault(),
        ): ChargeScheduleItem {
            val utcCalendar = DateUtils2.parseUtcCalendar(
                entity.readyAtTime,
                KamereonTimeFormat.SCHEDULE_PHASE2_TIME_FORMAT,
                locale
            )
            val hour: Int?
            val minute: Int?
            if (utcCalendar != null) {
                calendar.timeInMillis = utcCalendar.timeInMillis
                hour = calendar[Calendar.HOUR_OF_DAY]
                minute = calendar[Calendar.MINUTE]
            } else {
                hour = null
                minute = null
            }
            return ChargeScheduleItem(
                entity.id,
                entity.activated,
                hour,
                minute,
                entity.readyAtTime,
                null,
                entity.dayInts
            )
        }
    }
}
