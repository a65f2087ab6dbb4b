/*
 * Holds whether a place is open now; Moshi reads it from JSON and it is stored in a Parcel as an
 * int.
 */
package com.bradeza.googleservices.models.findplace

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpeningHours(@Json(name = "open_now") val open_now: Boolean) : Parcelable
{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpeningHours> = object : Parcelable.Creator<OpeningHours> {
            override fun createFromParcel(source: Parcel): OpeningHours = OpeningHours(source)
            override fun newArray(size: Int): Array<OpeningHours?> = arrayOfNulls(size)
        }
    }

    // Any stored int other than 1 reads back as false, so writeToParcel must keep writing 1 for
    // true.
    constructor(source: Parcel) : this(1 == source.readInt())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt((if (open_now) 1 else 0))
    }
}
