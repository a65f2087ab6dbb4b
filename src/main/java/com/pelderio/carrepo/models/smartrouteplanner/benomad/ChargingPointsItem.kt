/*
 * Describes one charging point with string name, id and availability status plus integer power and
 * type, all defaulting to empty or zero. It is serialized to JSON through Moshi and across a
 * Parcel.
 */
package com.pelderio.carrepo.models.smartrouteplanner.benomad

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargingPointsItem(
        @Json(name = "typeName") val typeName: String = "",
        @Json(name = "id") val id: String = "",
        @Json(name = "availabilityStatus") val availabilityStatus: String = "",
        @Json(name = "power") val power: Int = 0,
        @Json(name = "type") val type: Int = 0
) : Parcelable {

    /**
     * The three strings and then the two ints must be read in exactly the order writeToParcel
     * writes them. Swapping typeName and id would not fail; it would just exchange their values.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt(),
            source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(typeName)
        dest.writeString(id)
        dest.writeString(availabilityStatus)
        dest.writeInt(power)
        dest.writeInt(type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChargingPointsItem> = object : Parcelable.Creator<ChargingPointsItem> {
            override fun createFromParcel(source: Parcel): ChargingPointsItem = ChargingPointsItem(source)
            override fun newArray(size: Int): Array<ChargingPointsItem?> = arrayOfNulls(size)
        }
    }
}
