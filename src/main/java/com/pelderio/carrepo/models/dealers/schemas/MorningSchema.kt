/*
 * Pairs an optional closing time with an optional opening time and carries them through Android
 * parcels, and it is marked for a Moshi JSON adapter. writeToParcel and CREATOR.createFromParcel
 * must agree on one layout. Each field is written in order, closingTime then openingTime, as an
 * int marker followed by the nested object's own parcel data only when the marker is nonzero.
 */
package com.pelderio.carrepo.models.dealers.schemas

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Suppress("unused")
@JsonClass(generateAdapter = true)
data class MorningSchema(
    @Json(name = "closingTime")
    val closingTime: ClosingTimeSchema?,
    @Json(name = "openingTime")
    val openingTime: OpeningTimeSchema?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Marker 1 says a nested object follows; marker 0 means null, and nothing more is written
        // for this field.
        if (closingTime !== null) {
            parcel.writeInt(1)
            closingTime.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (openingTime !== null) {
            parcel.writeInt(1)
            openingTime.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MorningSchema> {
            override fun createFromParcel(parcel: Parcel): MorningSchema {
                return MorningSchema(
                    parcel.readInt().let {
                        // Reading the marker first keeps the parcel position in step with what
                        // writeToParcel wrote, even when a field is null.
                        if (it != 0) ClosingTimeSchema.CREATOR.createFromParcel(parcel) as ClosingTimeSchema else null
                    },
                    parcel.readInt().let {
                        if (it != 0) OpeningTimeSchema.CREATOR.createFromParcel(parcel) as OpeningTimeSchema else null
                    }
                )
            }

            override fun newArray(size: Int): Array<MorningSchema?> {
                return arrayOfNulls(size)
            }
        }
    }
}
