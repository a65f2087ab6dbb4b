/*
 * Holds the trip settings chosen by the user and lets them pass between Android components as a
 * Parcelable. Writing and reading walk the fields in the same fixed order, and booleans travel as
 * the ints 1 and 0.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.accenture.myrenault.features.smartrouteplanner.onboarding.Plug

data class SrpParameters(var nbPerson: Int = 1,
                         var nbLuggage: Int = 0,
                         var battery: Double = 100.00,
                         var avoidHighway: Boolean = false,
                         var avoidToll: Boolean = false,
                         var plugs: MutableList<Plug> = mutableListOf(),
                         var keepParameters: Boolean = false) : Parcelable {
    /**
     * The reads must stay in the exact order used by writeToParcel; adding or moving a field means
     * changing both.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readInt(),
            source.readDouble(),
            1 == source.readInt(),
            1 == source.readInt(),
            source.createTypedArrayList(Plug.CREATOR),
            1 == source.readInt()
    )

    override fun describeContents() = 0

    /**
     * Each Boolean is stored as 1 for true and 0 for false, matching the comparisons in the Parcel
     * constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(nbPerson)
        writeInt(nbLuggage)
        writeDouble(battery)
        writeInt((if (avoidHighway) 1 else 0))
        writeInt((if (avoidToll) 1 else 0))
        writeTypedList(plugs)
        writeInt((if (keepParameters) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SrpParameters> = object : Parcelable.Creator<SrpParameters> {
            override fun createFromParcel(source: Parcel): SrpParameters = SrpParameters(source)
            override fun newArray(size: Int): Array<SrpParameters?> = arrayOfNulls(size)
        }
    }
}
