/*
 * Holds an image resource id and a title that can be passed between Android components as a
 * Parcelable; writeToParcel and the Parcel constructor must handle the fields in the same order,
 * int then string.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class CarouselResource(val image : Int = 0,
                            val title : String = "") : Parcelable{
    companion object CREATOR : Parcelable.Creator<CarouselResource> {
        override fun createFromParcel(parcel: Parcel): CarouselResource {
            return CarouselResource(parcel)
        }

        override fun newArray(size: Int): Array<CarouselResource?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: ""
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(image)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }
}
