package renault.glue.kamareon.models.chargingspot

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Charging spot address.
 *
 * @property streetNumber Charging spot street number.
 * @property streetName Charging spot street name.
 * @property postCode Charging spot zip code.
 * @property city Charging spot city.
 * @property country Charging spot country.
 */
@JsonClass(generateAdapter = true)
data class Address(
    val streetNumber: String?,
    val streetName: String?,
    val postCode: String?,
    val city: String?,
    val country: String?,
) : Parcelable {

    /**
     * Fields must be read in the same order writeToParcel writes them, or values land in the wrong
     * properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    /**
     * readString can return null, so each nullable field round-trips through the parcel without a
     * flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(streetNumber)
        parcel.writeString(streetName)
        parcel.writeString(postCode)
        parcel.writeString(city)
        parcel.writeString(country)
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no special content flags are reported.
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Address> {

            override fun createFromParcel(parcel: Parcel): Address {
                return Address(parcel)
            }

            override fun newArray(size: Int): Array<Address?> {
                return arrayOfNulls(size)
            }
        }
    }
}
