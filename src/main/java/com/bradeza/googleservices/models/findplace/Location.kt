/*
 * Holds a latitude and longitude as non-null doubles, which Moshi serialises and which are packed
 * into a Parcel as two raw doubles.
 */
package com.bradeza.googleservices.models.findplace

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Location(
        @Json(name="lat")
        val lat: Double,
        @Json(name="lng")
        val lng: Double
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Location> = object : Parcelable.Creator<Location> {
            override fun createFromParcel(source: Parcel): Location = Location(source)

            override fun newArray(size: Int): Array<Location?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads lat first and then lng, matching writeToParcel; swapping the order on either side
     * would silently swap the coordinates.
     */
    constructor(source: Parcel) : this(source.readDouble(), source.readDouble())

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeDouble(lat)
        writeDouble(lng)
    }

    override fun describeContents(): Int {
        return 0
    }
}
