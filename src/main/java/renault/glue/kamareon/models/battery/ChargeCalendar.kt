/*
 * Holds a weekly charging schedule as seven nullable lists of ChargeDay, one per weekday, and
 * passes it between Android components as a Parcelable. The private Parcel constructor and
 * writeToParcel must walk the days in the same order. Each list goes through writeDayList and
 * readDayList, which hand every entry to ChargeDay's own parcel format. getChargeDay maps a
 * Calendar-style day number to the first entry of that day's list.
 */
package renault.glue.kamareon.models.battery

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * With Moshi codegen, JSON for this class is handled by ChargeCalendarJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class ChargeCalendar(
    var monday: List<ChargeDay>?,
    var tuesday: List<ChargeDay>?,
    var wednesday: List<ChargeDay>?,
    var friday: List<ChargeDay>?,
    var thursday: List<ChargeDay>?,
    var saturday: List<ChargeDay>?,
    var sunday: List<ChargeDay>?
) : Parcelable {
    /**
     * Arguments bind by position to the primary constructor, so this reads monday, tuesday,
     * wednesday, friday, thursday, saturday, sunday. That is the order writeToParcel writes, and
     * reordering either side would hand one day's entries to another day.
     */
    private constructor(parcel: Parcel) : this(
        readDayList(parcel),
        readDayList(parcel),
        readDayList(parcel),
        readDayList(parcel),
        readDayList(parcel),
        readDayList(parcel),
        readDayList(parcel)
    )

    /**
     * Numbers follow java.util.Calendar, where SUNDAY is 1 and SATURDAY is 7, so 6
     * (Calendar.FRIDAY) returns friday's first entry. A null or empty list, or any number outside
     * 1..7, gives null.
     */
    fun getChargeDay(day: Int): ChargeDay? {
        return when (day) {
            1 -> sunday?.firstOrNull()
            2 -> monday?.firstOrNull()
            3 -> tuesday?.firstOrNull()
            4 -> wednesday?.firstOrNull()
            5 -> thursday?.firstOrNull()
            6 -> friday?.firstOrNull()
            7 -> saturday?.firstOrNull()
            else -> null
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        writeDayList(parcel, monday)
        writeDayList(parcel, tuesday)
        writeDayList(parcel, wednesday)
        writeDayList(parcel, friday)
        writeDayList(parcel, thursday)
        writeDayList(parcel, saturday)
        writeDayList(parcel, sunday)
    }

    // Each list is written as a presence flag, then its size and its entries.
    private fun writeDayList(parcel: Parcel, days: List<ChargeDay>?) {
        if (days != null) {
            parcel.writeInt(1)
            parcel.writeInt(days.size)
            for (day in days) {
                // Flags are always 0 here; readDayList reads each entry back through
                // ChargeDay.CREATOR.
                day.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChargeCalendar> {
        override fun createFromParcel(parcel: Parcel): ChargeCalendar {
            return ChargeCalendar(parcel)
        }

        override fun newArray(size: Int): Array<ChargeCalendar?> {
            return arrayOfNulls(size)
        }

        private fun readDayList(parcel: Parcel): List<ChargeDay>? {
            if (parcel.readInt() == 0) {
                return null
            }
            // The stored count drives the loop, so a size of 0 yields an empty list rather than
            // null; null comes only from a zero presence flag.
            var size = parcel.readInt()
            val list = ArrayList<ChargeDay>(size)
            while (size != 0) {
                list.add(ChargeDay.CREATOR.createFromParcel(parcel))
                size--
            }
            return list
        }
    }

}
