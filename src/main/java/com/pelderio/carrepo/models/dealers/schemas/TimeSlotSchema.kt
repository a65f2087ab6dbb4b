/*
 * Declares a dealer time slot that Moshi's generated adapter reads and that parcels itself by
 * hand. afternoon and morning have no default, so the JSON must carry them, while the five strings
 * default to empty. writeToParcel and createFromParcel must keep the same order: afternoon,
 * country, created, modified, id, brand, morning.
 */
package com.pelderio.carrepo.models.dealers.schemas

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The time slot of a dealer event: a morning and an afternoon period, both required.
 */
@JsonClass(generateAdapter = true)
data class TimeSlotSchema(
    @Json(name = "afternoon") val afternoon: AfternoonSchema,
    @Json(name = "country") val country: String = "",
    @Json(name = "created") val created: String = "",
    @Json(name = "modified") val modified: String = "",
    @Json(name = "id") val id: String = "",
    @Json(name = "brand") val brand: String = "",
    @Json(name = "morning") val morning: MorningSchema
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        afternoon.writeToParcel(parcel, 0)
        parcel.writeString(country)
        parcel.writeString(created)
        parcel.writeString(modified)
        parcel.writeString(id)
        parcel.writeString(brand)
        morning.writeToParcel(parcel, 0)
    }

    companion object CREATOR : Parcelable.Creator<TimeSlotSchema> {

        /**
         * AfternoonSchema's creator is read by reflection from its static CREATOR field, which
         * fails if that class has no public one. A string that reads back as null becomes empty,
         * matching the defaults.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): TimeSlotSchema = TimeSlotSchema(
            (AfternoonSchema::class.java.getField("CREATOR").get(null) as Parcelable.Creator<AfternoonSchema>).createFromParcel(parcel),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            MorningSchema.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<TimeSlotSchema?> = arrayOfNulls(size)
    }
}
