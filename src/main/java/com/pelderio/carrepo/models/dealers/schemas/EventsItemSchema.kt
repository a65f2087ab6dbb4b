/*
 * Holds one event record that Moshi builds from JSON and that Android can carry through a Parcel.
 * writeToParcel and createFromParcel must handle the fields in exactly the same order, including
 * the nested time slot.
 */
package com.pelderio.carrepo.models.dealers.schemas

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Absent JSON keys take the defaults shown, but timeSlot has no default and must be present.
 */
@JsonClass(generateAdapter = true)
data class EventsItemSchema(
    @Json(name = "endEvent") val endEvent: String = "",
    @Json(name = "timeSlot") val timeSlot: TimeSlotSchema,
    @Json(name = "startEvent") val startEvent: String = "",
    @Json(name = "created") val created: String = "",
    @Json(name = "modified") val modified: String = "",
    @Json(name = "id") val id: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "adminEvent") val adminEvent: Boolean = false,
    @Json(name = "enabled") val enabled: Boolean = false,
    ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(endEvent)
        // Writes the time slot inline, with no type tag, so the reader calls
        // TimeSlotSchema.createFromParcel at this same position.
        timeSlot.writeToParcel(parcel, 0)
        parcel.writeString(startEvent)
        parcel.writeString(created)
        parcel.writeString(modified)
        parcel.writeString(id)
        parcel.writeString(title)
        // Booleans are stored as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (adminEvent) 1 else 0)
        parcel.writeInt(if (enabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<EventsItemSchema> {
        override fun createFromParcel(parcel: Parcel): EventsItemSchema {
            // Reads in write order; each !! holds because every string was written from a non-null
            // property.
            return EventsItemSchema(
                parcel.readString()!!,
                TimeSlotSchema.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<EventsItemSchema?> {
            return arrayOfNulls(size)
        }
    }
}
