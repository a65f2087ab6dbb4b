/*
 * Holds six journey figures, each with a default, that Moshi reads and writes through
 * JourneyJsonAdapter and that Android passes as a Parcelable. The parcel constructor must read the
 * fields in the exact order writeToParcel writes them: int, double, int, int, double, string.
 */
package com.pelderio.carrepo.models.smartrouteplanner.benomad

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Journey(
    @Json(name = "duration")
    val duration: Int = 0,
    @Json(name = "consumCZE")
    val consumCZE: Double = 0.0,
    @Json(name = "distance")
    val distance: Int = 0,
    @Json(name = "chargingTime")
    val chargingTime: Int = 0,
    @Json(name = "batteryLevel")
    val batteryLevel: Double = 0.0,
    @Json(name = "vehicle")
    val vehicle: String = ""
) : Parcelable {
    /**
     * Reads are positional, so swapping two reads of the same type, such as duration and distance,
     * would silently exchange their values. Any type mismatch would shift every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(duration)
        parcel.writeDouble(consumCZE)
        parcel.writeInt(distance)
        parcel.writeInt(chargingTime)
        parcel.writeDouble(batteryLevel)
        parcel.writeString(vehicle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Journey> {
        override fun createFromParcel(parcel: Parcel): Journey {
            return Journey(parcel)
        }

        override fun newArray(size: Int): Array<Journey?> {
            return arrayOfNulls(size)
        }
    }
}
