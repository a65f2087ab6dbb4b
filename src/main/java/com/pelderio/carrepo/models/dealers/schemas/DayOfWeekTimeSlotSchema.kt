/*
 * Holds one optional DaySchema for each weekday, read from JSON keys named after the day in upper
 * case and carried between Android components as a Parcelable. selectDay reads the device calendar
 * on every call to pick today's entry. isOpenNow and toCurrentDayItem both pass through selectDay,
 * so both follow the current day. The parcel write order and the creator's positional read order
 * must stay the same.
 */
package com.pelderio.carrepo.models.dealers.schemas

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Calendar

@JsonClass(generateAdapter = true)
data class DayOfWeekTimeSlotSchema(
    @Json(name = "WEDNESDAY")
    val wednesday: DaySchema?,
    @Json(name = "MONDAY")
    val monday: DaySchema?,
    @Json(name = "THURSDAY")
    val thursday: DaySchema?,
    @Json(name = "SUNDAY")
    val sunday: DaySchema?,
    @Json(name = "TUESDAY")
    val tuesday: DaySchema?,
    @Json(name = "FRIDAY")
    val friday: DaySchema?,
    @Json(name = "SATURDAY")
    val saturday: DaySchema?
) : Parcelable {
    /**
     * Returns false only when all seven days are null, for example after reading an empty JSON
     * object.
     */
    fun asData(): Boolean {
        return this.monday != null || this.tuesday != null || this.wednesday != null || this.thursday != null || this.friday != null || this.saturday != null || this.sunday != null
    }

    /**
     * Returns null when today has no DaySchema, and DaySchema is never called in that case.
     * Otherwise both strings go unchanged to today's DaySchema.
     */
    fun isOpenNow(openString: String, closeString: String): String? {
        return this.selectDay()?.isOpenNow(openString, closeString)
    }

    fun toCurrentDayItem(): String? {
        return this.selectDay()?.toCurrentDayItem()
    }

    /**
     * Calendar.getInstance() uses the default time zone, so the result can change between calls.
     * For example, on a Tuesday DAY_OF_WEEK equals Calendar.TUESDAY (3), so the method returns the
     * tuesday field, even when that field is null.
     */
    fun selectDay(): DaySchema? {
        when (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> {
                return sunday
            }
            Calendar.MONDAY -> {
                return monday
            }
            Calendar.TUESDAY -> {
                return tuesday
            }
            Calendar.WEDNESDAY -> {
                return wednesday
            }
            Calendar.THURSDAY -> {
                return thursday
            }
            Calendar.FRIDAY -> {
                return friday
            }
            Calendar.SATURDAY -> {
                return saturday
            }
            else -> return null
        }
    }

    override fun describeContents() = 0

    // Each day is written as a presence flag (1/0) followed by the day itself when present.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Days are written in the constructor's parameter order (wednesday, monday, thursday,
        // sunday, tuesday, friday, saturday), because createFromParcel reads them back by
        // position. Reordering either side would shift every later day.
        if (this.wednesday != null) {
            dest.writeInt(1)
            wednesday.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (this.monday != null) {
            dest.writeInt(1)
            monday.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (this.thursday != null) {
            dest.writeInt(1)
            thursday.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (this.sunday != null) {
            dest.writeInt(1)
            sunday.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (this.tuesday != null) {
            dest.writeInt(1)
            tuesday.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (this.friday != null) {
            dest.writeInt(1)
            friday.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (this.saturday != null) {
            dest.writeInt(1)
            saturday.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    /**
     * Reads the flag for each day in turn. A nonzero flag reads a DaySchema through its CREATOR,
     * and zero gives null without reading anything more.
     */
    class ParcelCreator : Parcelable.Creator<DayOfWeekTimeSlotSchema> {
        override fun createFromParcel(parcel: Parcel): DayOfWeekTimeSlotSchema {
            return DayOfWeekTimeSlotSchema(
                if (parcel.readInt() != 0) DaySchema.CREATOR.createFromParcel(
                    parcel
                ) else null,
                if (parcel.readInt() != 0) DaySchema.CREATOR.createFromParcel(
                    parcel
                ) else null,
                if (parcel.readInt() != 0) DaySchema.CREATOR.createFromParcel(
                    parcel
                ) else null,
                if (parcel.readInt() != 0) DaySchema.CREATOR.createFromParcel(
                    parcel
                ) else null,
                if (parcel.readInt() != 0) DaySchema.CREATOR.createFromParcel(
                    parcel
                ) else null,
                if (parcel.readInt() != 0) DaySchema.CREATOR.createFromParcel(
                    parcel
                ) else null,
                if (parcel.readInt() != 0) DaySchema.CREATOR.createFromParcel(
                    parcel
                ) else null
            )
        }

        override fun newArray(size: Int): Array<DayOfWeekTimeSlotSchema?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }
}
