/*
 * Holds a named address with longitude and latitude, read from JSON with defaults and passed
 * between Android components as a Parcelable.
 */
package com.pelderio.carrepo.models.smartrouteplanner.benomad

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class Stop(
    @Json(name = "address") val address: String = "",
    @Json(name = "lon") val lon: Double = 0.0,
    @Json(name = "lat") val lat: Double = 0.0
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them; a null address string throws.
     */
    constructor(source: Parcel) : this(source.readString()!!, source.readDouble(), source.readDouble())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(address)
        dest.writeDouble(lon)
        dest.writeDouble(lat)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Stop> = object : Parcelable.Creator<Stop> {
            override fun createFromParcel(source: Parcel): Stop = Stop(source)
            override fun newArray(size: Int): Array<Stop?> = arrayOfNulls(size)
        }
    }
}
