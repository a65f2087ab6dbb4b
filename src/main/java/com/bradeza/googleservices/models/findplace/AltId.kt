/*
 * Holds a place_id and scope pair that Moshi reads from JSON and Android passes through a Parcel.
 * writeToParcel and the Parcel constructor must keep the same field order: place_id, then scope.
 */
package com.bradeza.googleservices.models.findplace

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AltId(@Json(name = "place_id") val place_id: String?,
                 @Json(name = "scope") val scope: String?) : Parcelable
{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AltId> = object : Parcelable.Creator<AltId> {
            override fun createFromParcel(source: Parcel): AltId = AltId(source)
            override fun newArray(size: Int): Array<AltId?> = arrayOfNulls(size)
        }
    }

    constructor(source: Parcel) : this(source.readString() ?: null, source.readString() ?: null)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(place_id)
        writeString(scope)
    }
}
