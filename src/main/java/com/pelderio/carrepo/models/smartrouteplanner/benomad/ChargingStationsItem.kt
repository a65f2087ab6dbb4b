/*
 * Holds one charging station's authentication and payment modes, identifier, payment information
 * and charging points, parsed from JSON through Moshi and passed between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must handle the six properties in the same
 * order, because a Parcel is read back in sequence without keys.
 */
package com.pelderio.carrepo.models.smartrouteplanner.benomad

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property except chargingPoints has a default, so the JSON adapter can build an instance
 * from chargingPoints alone and fill in the rest afterwards.
 */
@JsonClass(generateAdapter = true)
data class ChargingStationsItem(
    @Json(name = "authenticationModes") val authenticationModes: List<String> = arrayListOf(),
    @Json(name = "chargingPass") val chargingPass: List<String> = arrayListOf(),
    @Json(name = "id") val id: String = "",
    @Json(name = "paymentModes") val paymentModes: List<String> = arrayListOf(),
    @Json(name = "paymentInformation") val paymentInformation: String = "",
    @Json(name = "chargingPoints") val chargingPoints: List<ChargingPointsItem>?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.createTypedArrayList(ChargingPointsItem.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(authenticationModes)
        parcel.writeStringList(chargingPass)
        parcel.writeString(id)
        parcel.writeStringList(paymentModes)
        parcel.writeString(paymentInformation)
        // chargingPoints is written last and read back through ChargingPointsItem.CREATOR, so
        // ChargingPointsItem must itself be Parcelable.
        parcel.writeTypedList(chargingPoints)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChargingStationsItem> = object : Parcelable.Creator<ChargingStationsItem> {
            override fun createFromParcel(parcel: Parcel): ChargingStationsItem {
                return ChargingStationsItem(parcel)
            }

            override fun newArray(size: Int): Array<ChargingStationsItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
