/*
 * Holds one day's dealer opening hours, split into an optional morning slot and an optional
 * afternoon slot, as parsed from JSON and passed between Android components as a Parcelable. The
 * display text and the open/closed status both come from the opening and closing hour and minute
 * of each slot. formatTime in the companion formats these values, and DateUtils3 checks them
 * against the current time. writeToParcel and DaySchemaCreator.createFromParcel must handle the
 * fields in the same order: the afternoon flag, then the five strings, then the morning flag.
 */
package com.pelderio.carrepo.models.dealers.schemas

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import java.util.IllegalFormatException
import unnamed.DateUtils3

@JsonClass(generateAdapter = true)
data class DaySchema(
    @Json(name = "afternoon") val afternoon: AfternoonSchema?,
    @Json(name = "country") val country: String = "",
    @Json(name = "created") val created: String = "",
    @Json(name = "modified") val modified: String = "",
    @Json(name = "id") val id: String = "",
    @Json(name = "brand") val brand: String = "",
    @Json(name = "morning") val morning: MorningSchema?
) : Parcelable {

    /**
     * Builds "start-end" for each slot. With the defaults, a morning of 9:00 to 12:30 and an
     * afternoon of 14:00 to 18:00 give "09h00-12h30. 14h00-18h00". A missing slot renders as
     * "00h00-00h00", and a null from formatTime appears as the text "null".
     */
    fun toCurrentDayItem(prefixMorning: String = "", separator: String = ". ", prefixAfternoon: String = ""): String {
        val morningStart: String? = TimeFormatter.formatTime(morning?.openingTime?.hour, morning?.openingTime?.minutes)
        val morningEnd: String? = TimeFormatter.formatTime(morning?.closingTime?.hour, morning?.closingTime?.minutes)
        val afternoonStart: String? = TimeFormatter.formatTime(afternoon?.openingTime?.hour, afternoon?.openingTime?.minutes)
        val afternoonEnd: String? = TimeFormatter.formatTime(afternoon?.closingTime?.hour, afternoon?.closingTime?.minutes)

        return "$prefixMorning$morningStart-$morningEnd$separator$prefixAfternoon$afternoonStart-$afternoonEnd"
    }

    /**
     * Checks each slot against the current time. It returns openString if either check is true,
     * and closeString if neither is true but at least one is false. It returns null only when both
     * checks return null.
     */
    fun isOpenNow(openString: String, closeString: String): String? {
        val openingStatuses = listOf(
            DateUtils3.checkInsideRangeFacade(
                morning?.openingTime?.hour,
                morning?.openingTime?.minutes,
                morning?.closingTime?.hour,
                morning?.closingTime?.minutes,
                Date()
            ),
            DateUtils3.checkInsideRangeFacade(
                afternoon?.openingTime?.hour,
                afternoon?.openingTime?.minutes,
                afternoon?.closingTime?.hour,
                afternoon?.closingTime?.minutes,
                Date()
            )
        )

        return when {
            openingStatuses.any { isOpen -> isOpen == true } -> openString
            openingStatuses.any { isOpen -> isOpen == false } -> closeString
            else -> null
        }
    }

    /**
     * Zero declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable parcelables are written as a presence flag followed by their content
        if (afternoon != null) {
            parcel.writeInt(1)
            afternoon.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(country)
        parcel.writeString(created)
        parcel.writeString(modified)
        parcel.writeString(id)
        parcel.writeString(brand)
        if (morning != null) {
            parcel.writeInt(1)
            morning.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * The name lets the calls above read as TimeFormatter.formatTime. This companion also holds
     * the static CREATOR that Android looks up when unparceling.
     */
    companion object TimeFormatter {
        @JvmStatic
        fun formatTime(hour: Int?, minutes: Int?): String? {
            return try {
                // A null hour or minute falls back to zero, so formatTime(9, null) gives "09h00"
                // and formatTime(null, 5) gives "00h05".
                val hourAsString = hour?.run { String.format("%02dh", this) } ?: "00h"
                val minutesAsString = minutes?.run { String.format("%02d", this) } ?: "00"

                "$hourAsString$minutesAsString"
            } catch (exception: IllegalFormatException) {
                null
            }
        }

        @JvmField val CREATOR = DaySchemaCreator()
    }

    class DaySchemaCreator : Parcelable.Creator<DaySchema> {

        /**
         * Reads the fields in the order writeToParcel wrote them, and a string read back as null
         * becomes "".
         */
        override fun createFromParcel(parcel: Parcel): DaySchema {
            return DaySchema(
                if (parcel.readInt() != 0) parcelizeCreator(AfternoonSchema::class.java).createFromParcel(parcel) as AfternoonSchema else null,
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                if (parcel.readInt() != 0) MorningSchema.CREATOR.createFromParcel(parcel) as MorningSchema else null
            )
        }

        override fun newArray(size: Int): Array<DaySchema?> {
            return arrayOfNulls(size)
        }
    }
}

/** The CREATOR that @Parcelize generates is a static field that Kotlin source cannot name. */
@Suppress("UNCHECKED_CAST")
private fun <T> parcelizeCreator(type: Class<T>) = type.getField("CREATOR").get(null) as Parcelable.Creator<T>
