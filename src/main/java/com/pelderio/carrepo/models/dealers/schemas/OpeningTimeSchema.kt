/*
 * Holds an optional hour and minute and carries them through Android parcels. It uses the same
 * marker scheme as the other schema types here: an int 1 plus the value when present, and a lone 0
 * when null. Nothing checks the range, so any Int passes through unchanged, negative or above 59
 * alike.
 */
package com.pelderio.carrepo.models.dealers.schemas

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Suppress("unused")
@JsonClass(generateAdapter = true)
data class OpeningTimeSchema(
    @Json(name = "hour")
    val hour: Int? = null,
    @Json(name = "minutes")
    val minutes: Int? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (hour !== null) {
            parcel.writeInt(1)
            // Example: hour 9 with minutes null writes the ints 1, 9, 0.
            parcel.writeInt(hour)
        } else {
            parcel.writeInt(0)
        }

        if (minutes !== null) {
            parcel.writeInt(1)
            parcel.writeInt(minutes)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OpeningTimeSchema> {
            override fun createFromParcel(parcel: Parcel): OpeningTimeSchema {
                return OpeningTimeSchema(
                    parcel.readInt().let {
                        // Each marker is read before its value, hour first and then minutes,
                        // matching the order writeToParcel used.
                        if (it != 0) parcel.readInt() else null
                    },
                    parcel.readInt().let {
                        if (it != 0) parcel.readInt() else null
                    }
                )
            }

            override fun newArray(size: Int): Array<OpeningTimeSchema?> {
                return arrayOfNulls(size)
            }
        }
    }
}
