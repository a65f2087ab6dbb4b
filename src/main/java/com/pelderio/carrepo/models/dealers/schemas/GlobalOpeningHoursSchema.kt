/*
 * Holds an optional DaySchema for each weekday, keyed in JSON by upper-case day names, and moves
 * it through a Parcel. writeToParcel emits, for each day from Monday to Sunday, an int flag
 * followed by that day's own data only when the day is present. The creator reads the same flags
 * in the same order and calls DaySchema.CREATOR only when a flag is non-zero. The write order and
 * the read order must match day for day, or later days would be read from the wrong position in
 * the parcel.
 */
package com.pelderio.carrepo.models.dealers.schemas

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GlobalOpeningHoursSchema(
    @Json(name = "MONDAY") val monday: DaySchema? = null,
    @Json(name = "TUESDAY") val tuesday: DaySchema? = null,
    @Json(name = "WEDNESDAY") val wednesday: DaySchema? = null,
    @Json(name = "THURSDAY") val thursday: DaySchema? = null,
    @Json(name = "FRIDAY") val friday: DaySchema? = null,
    @Json(name = "SATURDAY") val saturday: DaySchema? = null,
    @Json(name = "SUNDAY") val sunday: DaySchema? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: with only monday and sunday set, the parcel holds 1, monday's data, five 0 ints, 1,
     * then sunday's data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (monday != null) {
            parcel.writeInt(1)
            monday.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (tuesday != null) {
            parcel.writeInt(1)
            tuesday.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (wednesday != null) {
            parcel.writeInt(1)
            wednesday.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (thursday != null) {
            parcel.writeInt(1)
            thursday.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (friday != null) {
            parcel.writeInt(1)
            friday.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (saturday != null) {
            parcel.writeInt(1)
            saturday.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (sunday != null) {
            parcel.writeInt(1)
            sunday.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GlobalOpeningHoursSchema> = ParcelableCreator()
    }

    class ParcelableCreator : Parcelable.Creator<GlobalOpeningHoursSchema> {
        /**
         * Named arguments are still evaluated in the order written here, so the reads run Monday
         * to Sunday, as in writeToParcel.
         */
        override fun createFromParcel(`in`: Parcel) =
            GlobalOpeningHoursSchema(
                monday = if (`in`.readInt() != 0) DaySchema.CREATOR.createFromParcel(`in`) else null,
                tuesday = if (`in`.readInt() != 0) DaySchema.CREATOR.createFromParcel(`in`) else null,
                wednesday = if (`in`.readInt() != 0) DaySchema.CREATOR.createFromParcel(`in`) else null,
                thursday = if (`in`.readInt() != 0) DaySchema.CREATOR.createFromParcel(`in`) else null,
                friday = if (`in`.readInt() != 0) DaySchema.CREATOR.createFromParcel(`in`) else null,
                saturday = if (`in`.readInt() != 0) DaySchema.CREATOR.createFromParcel(`in`) else null,
                sunday = if (`in`.readInt() != 0) DaySchema.CREATOR.createFromParcel(`in`) else null
            )

        override fun newArray(size: Int) = arrayOfNulls<GlobalOpeningHoursSchema>(size)
    }
}
