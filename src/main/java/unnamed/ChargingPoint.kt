/*
 * Holds one charging location on a route, with its address, position, battery levels, stations and
 * opening rules, and makes it Parcelable so it can travel in a Bundle or Intent. The Parcel
 * constructor and writeToParcel must stay in lockstep. Each field is written and read in the same
 * position and with the same type, so adding, removing or reordering a property means changing
 * both together. CREATOR rebuilds instances through the Parcel constructor.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.pelderio.carrepo.models.smartrouteplanner.benomad.ChargingStationsItem
import com.pelderio.carrepo.models.smartrouteplanner.benomad.OpeningRule

/**
 * Every property except the two lists has a default, so instances can be built from named
 * arguments alone; chargingStations and openingHours may be null.
 */
data class ChargingPoint(
        val id : String = "",
        val distance : Int = 0,
        val streetNumber : String = "", // street number of the point
        val street : String = "", // street of the point
        val city : String = "", // city of the point
        val postalCode : String = "", // postal code of the point
        val country : String = "", // country of the point
        val address : String = "", // address of the point
        val accessibility : String = "", // Accessibility of the charging point
        val chargingTime : Int = 0, // Charging Time at the point
        val latitude : Double = 0.0, // latitude of the point
        val longitude : Double = 0.0, // longitude of the point
        val chargingStations : List<ChargingStationsItem>?, // List with all charging points at this station
        val openingHours : List<OpeningRule>?,
        val openX : Boolean = false,
        val departureBatteryLevel : Double = 0.0,
        val phoneNumber : String = "",
        val arrivalBatteryLevel : Double = 0.0,
        val nameOfPool : String = "",
        val availabilityStatus : String = "",
        val brand : String = ""
) : Parcelable {
    /**
     * Reads the fields back in exactly the order writeToParcel wrote them; one slot out of step
     * shifts every later read onto the wrong type.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt(),
            source.readDouble(),
            source.readDouble(),
            source.createTypedArrayList(ChargingStationsItem.CREATOR),
            source.createTypedArrayList(OpeningRule.CREATOR),
            1 == source.readInt(),
            source.readDouble(),
            source.readString(),
            source.readDouble(),
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeInt(distance)
        writeString(streetNumber)
        writeString(street)
        writeString(city)
        writeString(postalCode)
        writeString(country)
        writeString(address)
        writeString(accessibility)
        writeInt(chargingTime)
        writeDouble(latitude)
        writeDouble(longitude)
        // writeTypedList records a null list as a marker that createTypedArrayList reads back as
        // null, so null and empty lists stay distinct across the round trip.
        writeTypedList(chargingStations)
        writeTypedList(openingHours)
        // The Boolean travels as an int: 1 for true, 0 for false, and the reader treats only 1 as
        // true.
        writeInt((if (openX) 1 else 0))
        writeDouble(departureBatteryLevel)
        writeString(phoneNumber)
        writeDouble(arrivalBatteryLevel)
        writeString(nameOfPool)
        writeString(availabilityStatus)
        writeString(brand)
    }

    /**
     * 0 means no file descriptors are among the flattened contents.
     */
    override fun describeContents() = 0

    override fun toString(): String {
        return "StepPoints(id=$id, distance=$distance, streetNumber=$streetNumber, street=$street, city=$city, postalCode=$postalCode, country=$country, address=$address, accessibility=$accessibility, chargingTime=$chargingTime, latitude=$latitude, longitude=$longitude, chargingStations=$chargingStations, openingHours=$openingHours, openX=$openX, departureBatteryLevel=$departureBatteryLevel, phoneNumber=$phoneNumber, arrivalBatteryLevel=$arrivalBatteryLevel, nameOfPool=$nameOfPool, availabilityStatus=$availabilityStatus, brand=$brand)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChargingPoint> = object : Parcelable.Creator<ChargingPoint> {
            override fun createFromParcel(source: Parcel): ChargingPoint = ChargingPoint(source)
            override fun newArray(size: Int): Array<ChargingPoint?> = arrayOfNulls(size)
        }
    }
}
