/*
 * Holds a latitude/longitude rectangle as four doubles, each defaulting to 0.0. It can be read
 * from JSON through its Moshi adapter and passed through a Parcel.
 */
package com.pelderio.carrepo.models.smartrouteplanner.benomad

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BoundingBox(
        @Json(name = "minLon") val minLon: Double = 0.0,
        @Json(name = "maxLat") val maxLat: Double = 0.0,
        @Json(name = "minLat") val minLat: Double = 0.0,
        @Json(name = "maxLon") val maxLon: Double = 0.0
) : Parcelable {

    /**
     * Positional reads must follow writeToParcel's order: minLon, maxLat, minLat, maxLon. The
     * doubles carry no tags, so a mismatch silently swaps coordinates instead of failing.
     */
    constructor(source: Parcel) : this(
            source.readDouble(),
            source.readDouble(),
            source.readDouble(),
            source.readDouble()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(minLon)
        dest.writeDouble(maxLat)
        dest.writeDouble(minLat)
        dest.writeDouble(maxLon)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BoundingBox> = object : Parcelable.Creator<BoundingBox> {
            override fun createFromParcel(source: Parcel): BoundingBox = BoundingBox(source)
            override fun newArray(size: Int): Array<BoundingBox?> = arrayOfNulls(size)
        }
    }
}
