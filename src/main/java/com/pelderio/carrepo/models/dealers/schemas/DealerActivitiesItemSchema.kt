/*
 * Parcelable, JSON-mapped record of one dealer activity made of three strings. writeToParcel
 * writes birId, dmdId and description in that order, and DealerActivitiesItemCreator reads them
 * back in the same order, so both must change together.
 */
package com.pelderio.carrepo.models.dealers.schemas

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DealerActivitiesItemSchema(
    @Json(name = "birId") val birId: String = "",
    @Json(name = "dmdId") val dmdId: String = "",
    @Json(name = "description") val description: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(birId)
        parcel.writeString(dmdId)
        parcel.writeString(description)
    }

    companion object {
        @JvmField val CREATOR = DealerActivitiesItemCreator()
    }

    class DealerActivitiesItemCreator : Parcelable.Creator<DealerActivitiesItemSchema> {

        override fun createFromParcel(parcel: Parcel): DealerActivitiesItemSchema {
            return DealerActivitiesItemSchema(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Used when unparceling arrays, and every slot starts as null until it is filled.
         */
        override fun newArray(size: Int): Array<DealerActivitiesItemSchema?> {
            return arrayOfNulls(size)
        }
    }
}
