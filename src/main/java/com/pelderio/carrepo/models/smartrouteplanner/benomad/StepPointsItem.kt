/*
 * Models one point of a planned route step, such as a stop with charging stations, opening rules
 * and battery levels at arrival and departure. Moshi builds it from JSON, and Android Parcelable
 * support lets it travel between components. When a JSON key is missing, the default value for
 * that parameter is used. writeToParcel and the Parcel constructor must list every field in the
 * same order, because Parcel values carry no names.
 */
package com.pelderio.carrepo.models.smartrouteplanner.benomad

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StepPointsItem(

    @Json(name = "consumed") val consumed: Double = 0.0,
    @Json(name = "country") val country: String = "",
    @Json(name = "distance") val distance: Int = 0,
    @Json(name = "accessibility") val accessibility: String = "",
    @Json(name = "city") val city: String = "",
    @Json(name = "streetNumber") val streetNumber: String = "",
    @Json(name = "chargingTime") val chargingTime: Int = 0,
    @Json(name = "latitude") val latitude: Double = 0.0,
    @Json(name = "postalCode") val postalCode: String = "",
    @Json(name = "chargingStations") val chargingStations: List<ChargingStationsItem>?,
    @Json(name = "openingHours") val openingHours: List<OpeningRule>?,
    @Json(name = "open24x7") val openX: Boolean = false,
    @Json(name = "departureBatteryLevel") val departureBatteryLevel: Double = 0.0,
    @Json(name = "phoneNumber") val phoneNumber: String = "",
    @Json(name = "arrivalBatteryLevel") val arrivalBatteryLevel: Double = 0.0,
    @Json(name = "street") val street: String = "",
    @Json(name = "nameOfPool") val nameOfPool: String = "",
    @Json(name = "id") val id: String = "",
    @Json(name = "availabilityStatus") val availabilityStatus: String = "",
    @Json(name = "brand") val brand: String = "",
    @Json(name = "longitude") val longitude: Double = 0.0
) : Parcelable {
    /**
     * Reads values back in exactly the order writeToParcel wrote them. The non-null String fields
     * are always written as non-null values, so each readString()!! gets a value. Lists written as
     * null by writeTypedList come back as null from createTypedArrayList.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.createTypedArrayList(ChargingStationsItem.CREATOR),
        parcel.createTypedArrayList(OpeningRule.CREATOR),
        parcel.readInt() == 1,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble()
    ) {
    }

    /**
     * Adding or moving a field means changing this method and the constructor together, at the
     * same position in both. Otherwise later values are read into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(consumed)
        parcel.writeString(country)
        parcel.writeInt(distance)
        parcel.writeString(accessibility)
        parcel.writeString(city)
        parcel.writeString(streetNumber)
        parcel.writeInt(chargingTime)
        parcel.writeDouble(latitude)
        parcel.writeString(postalCode)
        parcel.writeTypedList(chargingStations)
        parcel.writeTypedList(openingHours)
        // The Boolean is stored as an Int, 1 for true and 0 for false. The constructor turns it
        // back with readInt() == 1.
        parcel.writeInt(if (openX) 1 else 0)
        parcel.writeDouble(departureBatteryLevel)
        parcel.writeString(phoneNumber)
        parcel.writeDouble(arrivalBatteryLevel)
        parcel.writeString(street)
        parcel.writeString(nameOfPool)
        parcel.writeString(id)
        parcel.writeString(availabilityStatus)
        parcel.writeString(brand)
        parcel.writeDouble(longitude)
    }

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StepPointsItem> = object : Parcelable.Creator<StepPointsItem> {
            override fun createFromParcel(parcel: Parcel): StepPointsItem {
                return StepPointsItem(parcel)
            }

            // Gives the framework an empty, null-filled array of the requested size to fill.
            override fun newArray(size: Int): Array<StepPointsItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
