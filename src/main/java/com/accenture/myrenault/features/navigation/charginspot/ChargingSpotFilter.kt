/*
 * Holds a charging spot filter choice: power levels, plug types and a switch flag. Moshi's
 * generated adapter maps these fields to JSON under the listed names, and the class is also
 * Parcelable so it can travel between Android components. writeToParcel and the Parcel constructor
 * must keep the same field order.
 */
package com.accenture.myrenault.features.navigation.charginspot

import android.os.Parcel
import android.os.Parcelable
import com.accenture.myrenault.features.navigation.tripInformation.PowerCharge
import com.accenture.myrenault.features.smartrouteplanner.onboarding.Plug
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargingSpotFilter constructor(@Json(name = "powerCharge") val powerCharge: List<PowerCharge>,
                                          @Json(name = "plugs") val plugs: List<Plug>,
                                          @Json(name = "switchActivate") val switchActivate: Boolean) : Parcelable {
    /**
     * Reads in write order: untyped list, typed list, then int. A null plug list becomes empty.
     */
    constructor(source: Parcel) : this(
            ArrayList<PowerCharge>().apply {
                source.readList(this, PowerCharge::class.java.getClassLoader())
            },
            source.createTypedArrayList(Plug.CREATOR) ?: listOf(),
            1 == source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeList(powerCharge)
        writeTypedList(plugs)
        // Stored as 1 or 0. Reading compares with 1, so true comes back as true.
        writeInt((if (switchActivate) 1 else 0))
    }

    override fun describeContents() = 0

    companion object {
        /**
         * JvmField exposes CREATOR as the static field Android looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ChargingSpotFilter> = object : Parcelable.Creator<ChargingSpotFilter> {
            override fun createFromParcel(source: Parcel): ChargingSpotFilter = ChargingSpotFilter(source)
            override fun newArray(size: Int): Array<ChargingSpotFilter?> = arrayOfNulls(size)
        }
    }
}
