package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable UI model of a payment card. The secondary constructor reads seven strings in exactly
 * the order writeToParcel writes them, so adding or reordering a field requires changing both in
 * step. The nullable fields default to empty strings when constructed normally, but they stay null
 * if a null was written to the parcel.
 */
data class PaymentCardUiModel(
    val cardId: String,
    val brand: String? = "",
    val expiryDate: String? = "",
    val orderCode: String? = "",
    val label: String? = "",
    val lastModifiedDate: String? = "",
    var expiryDateFormatted: String? = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardId)
        parcel.writeString(brand)
        parcel.writeString(expiryDate)
        parcel.writeString(orderCode)
        parcel.writeString(label)
        parcel.writeString(lastModifiedDate)
        parcel.writeString(expiryDateFormatted)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR because Android looks up that static field to rebuild
     * instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<PaymentCardUiModel> {
        override fun createFromParcel(parcel: Parcel): PaymentCardUiModel {
            return PaymentCardUiModel(parcel)
        }

        override fun newArray(size: Int): Array<PaymentCardUiModel?> {
            return arrayOfNulls(size)
        }
    }

}
