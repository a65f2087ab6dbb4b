/*
 * Carries a chosen place's text, coordinates and place id between Android components as a
 * Parcelable. Fields are written and read back in the same order: text, then LatLng, then place
 * id.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

data class SearchResult (
    val text: String?,
    val latLng: LatLng?,
    val googlePlaceId: String?
) : Parcelable {
    /**
     * Reads must stay in the order writeToParcel writes them, or the fields get mismatched.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(LatLng::class.java.classLoader),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeParcelable(latLng, flags)
        parcel.writeString(googlePlaceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchResult> {
        override fun createFromParcel(parcel: Parcel): SearchResult {
            return SearchResult(parcel)
        }

        override fun newArray(size: Int): Array<SearchResult?> {
            return arrayOfNulls(size)
        }
    }
}
