/*
 * Holds a longitude/latitude pair decoded from JSON by Moshi, with both defaulting to 0.0 when
 * absent, and carries it between Android components as a Parcelable. writeToParcel writes lon then
 * lat, and the creator reads them back in that order.
 */
package com.pelderio.carrepo.models.dealers.schemas

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeolocalizationSchema(
    @Json(name = "lon") val lon: Double = 0.0,
    @Json(name = "lat") val lat: Double = 0.0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(lon)
        parcel.writeDouble(lat)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeolocalizationSchema> = ParcelableCreator()
    }

    class ParcelableCreator : Parcelable.Creator<GeolocalizationSchema> {
        /**
         * Kotlin evaluates these arguments left to right, so the first read fills lon and the
         * second fills lat, matching the write order.
         */
        override fun createFromParcel(`in`: Parcel) =
            GeolocalizationSchema(`in`.readDouble(), `in`.readDouble())

        override fun newArray(size: Int) = arrayOfNulls<GeolocalizationSchema>(size)
    }
}
