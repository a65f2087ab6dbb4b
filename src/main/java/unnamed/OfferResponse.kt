/*
 * Paged offer response that can be passed in a Parcel. It holds one page of offers and nullable
 * paging counters.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.bradeza.torvaza.models.Offer

data class OfferResponse(
    val data: List<Offer>?,
    val currentPage : Int?,
    val pageSize : Int?,
    val totalElements : Int?,
    val totalPages : Int?
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing one order without
     * the other shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(Offer.CREATOR),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(data)
        // writeValue records a type tag, so a null counter comes back as null. The safe cast in
        // the constructor then keeps that null instead of throwing.
        parcel.writeValue(currentPage)
        parcel.writeValue(pageSize)
        parcel.writeValue(totalElements)
        parcel.writeValue(totalPages)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfferResponse> {
        override fun createFromParcel(parcel: Parcel): OfferResponse {
            return OfferResponse(parcel)
        }

        override fun newArray(size: Int): Array<OfferResponse?> {
            return arrayOfNulls(size)
        }
    }
}
