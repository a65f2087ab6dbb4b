/*
 * Holds one weekday's charge slot, with its display labels already looked up in a wording map, and
 * can be passed as a Parcelable. It can be built from raw values, from a stored ChargeDayEntity
 * with time-zone conversion, or from a Parcel. editableState is always derived from a non-empty
 * start time together with a positive duration, and the adapter uses it to choose the row layout.
 * writeToParcel and the Parcel constructor have to keep exactly the same field order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

data class ChargeCalendarItem(
    val dayOfWeek: String,
    val startTime: String,
    val duration: Int,
    val activationState: Boolean,
    val editableState: Boolean,
    val calendarDayOfWeek: Int,
    val unscheduledTitle: String,
    val startTimeLabel: String,
    val durationLabel: String,
    val hour: Int? = null,
    val minute: Int? = null
) : Parcelable {

    /**
     * Reads fields in the order writeToParcel wrote them; null strings become "", and hour and
     * minute come back as null when they were written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    /**
     * Example: startTime "07:30" with duration 120 gives editableState true, while "" or a
     * duration of 0 gives false. hour and minute are left null.
     */
    constructor(
        startTime: String,
        duration: Int,
        activationState: Boolean,
        calendarDayOfWeek: Int,
        wording: Map<String, String>
    ) : this(
        wording.getOrKey(getDayWordingKey(calendarDayOfWeek)),
        startTime,
        duration,
        activationState,
        startTime.isNotEmpty() && duration > 0,
        calendarDayOfWeek,
        wording.getOrKey("charge_schedule_edit_title"),
        wording.getOrKey("charge_schedule_start_time"),
        wording.getOrKey("charge_schedule_duration")
    )

    companion object {
        // An empty, inactive slot whose editableState is false, so the adapter shows it with the
        // uneditable layout.
        fun createDefault(calendarDayOfWeek: Int, wording: Map<String, String>) =
            ChargeCalendarItem(
                startTime = "",
                duration = 0,
                activationState = false,
                calendarDayOfWeek = calendarDayOfWeek,
                wording = wording
            )

        // @JvmOverloads produces Java overloads that leave out the trailing time-zone and locale
        // parameters.
        @JvmOverloads
        fun from(
            chargeDayEntity: ChargeDayEntity,
            wording: Map<String, String>,
            tzFrom: TimeZone = DateUtils2.UTC_TIME_ZONE,
            tzTo: TimeZone = TimeZone.getDefault(),
            locale: Locale = Locale.getDefault()
        ): ChargeCalendarItem {
            // Converts the stored time from tzFrom (UTC by default) to tzTo (the device zone by
            // default); it stays null when the entity has no start time.
            val startTime = chargeDayEntity.startTime?.let {
                DateUtils2.formatTimeHHmm(it, tzFrom, tzTo)
            }
            // A missing duration counts as 0, which makes the item non-editable.
            val duration = (chargeDayEntity.duration ?: 0)
            // Parses the same start time a second time to read hour and minute in tzTo; both are
            // null when there is no start time.
            val calendar = chargeDayEntity.startTime?.let {
                DateUtils2.toCalendar(it, tzFrom, tzTo, locale)
            }
            val hour = calendar?.get(Calendar.HOUR_OF_DAY)
            val minute = calendar?.get(Calendar.MINUTE)
            return ChargeCalendarItem(
                dayOfWeek = wording.getOrKey(getDayWordingKey(chargeDayEntity.day)),
                startTime = startTime ?: "",
                duration = duration,
                activationState = chargeDayEntity.activationState  ?: false,
                editableState = !startTime.isNullOrEmpty() && duration > 0,
                calendarDayOfWeek = chargeDayEntity.day,
                unscheduledTitle = wording.getOrKey("charge_schedule_edit_title"),
                startTimeLabel = wording.getOrKey("charge_schedule_start_time"),
                durationLabel = wording.getOrKey("charge_schedule_duration"),
                hour = hour,
                minute = minute
            )
        }

        // @JvmField exposes CREATOR as a static field, where the Parcelable framework looks for
        // it.
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChargeCalendarItem> {
            override fun createFromParcel(parcel: Parcel): ChargeCalendarItem {
                return ChargeCalendarItem(parcel)
            }

            override fun newArray(size: Int): Array<ChargeCalendarItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dayOfWeek)
        parcel.writeString(startTime)
        parcel.writeInt(duration)
        parcel.writeByte(if (activationState) 1 else 0)
        parcel.writeByte(if (editableState) 1 else 0)
        parcel.writeInt(calendarDayOfWeek)
        parcel.writeString(unscheduledTitle)
        parcel.writeString(startTimeLabel)
        parcel.writeString(durationLabel)
        // writeValue keeps null for hour and minute, matching the readValue calls in the Parcel
        // constructor.
        parcel.writeValue(hour)
        parcel.writeValue(minute)
    }

    /**
     * 0 means the parcel contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
