/*
 * Holds a charging spot's usability status and its number of available spots, both nullable. It is
 * parcelable, so the parcel constructor must read the values in exactly the order writeToParcel
 * writes them.
 */
package renault.glue.kamareon.models.chargingspot

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi looks up the adapter named after this class in the same package,
 * which is AvailabilityStatusJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class AvailabilityStatus(
    val usabilityStatus: String?,
    val availableSpotsNumber: Int?,
) : Parcelable {

    // A flag int tells whether the nullable spots number follows.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(usabilityStatus)
        // Writing a flag first lets a null count be told apart from a stored zero: null writes
        // [0], while a count of 0 writes [1, 0].
        if (availableSpotsNumber != null) {
            parcel.writeInt(1)
            parcel.writeInt(availableSpotsNumber)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<AvailabilityStatus> {

            override fun createFromParcel(parcel: Parcel): AvailabilityStatus {
                return AvailabilityStatus(parcel)
            }

            override fun newArray(size: Int): Array<AvailabilityStatus?> {
                return arrayOfNulls(size)
            }
        }
    }
}
