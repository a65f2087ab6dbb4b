/*
 * Holds a dealer's offer settings, two optional flags and an optional string, and carries them
 * through Android parcels. Each nullable Boolean is written as a presence int, followed by 1 or 0
 * only when a value exists. createFromParcel reads the fields back in the order they were written:
 * onlinePayment, sbol, then onlineQuote.
 */
package com.pelderio.carrepo.models.dealers.schemas

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

@Suppress("unused")
data class OffersSchema(
    @Json(name = "onlinePayment")
    val onlinePayment: Boolean? = false,
    @Json(name = "sbol")
    val sbol: String? = "",
    @Json(name = "onlineQuote")
    val onlineQuote: Boolean? = false
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (onlinePayment !== null) {
            parcel.writeInt(1)
            // For example, true writes 1 then 1, false writes 1 then 0, and null writes a single
            // 0.
            parcel.writeInt(if (onlinePayment) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        // writeString records null itself, so sbol needs no presence marker, and readString gives
        // the null back.
        parcel.writeString(sbol)

        if (onlineQuote !== null) {
            parcel.writeInt(1)
            parcel.writeInt(if (onlineQuote) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OffersSchema> {
            override fun createFromParcel(parcel: Parcel): OffersSchema {
                // All three arguments are passed, so the false and "" defaults do not apply here,
                // and a null that was parcelled stays null.
                return OffersSchema(
                    parcel.readInt().let {
                        if (it != 0) parcel.readInt() != 0 else null
                    },
                    parcel.readString(),
                    parcel.readInt().let {
                        if (it != 0) parcel.readInt() != 0 else null
                    }
                )
            }

            override fun newArray(size: Int): Array<OffersSchema?> {
                return arrayOfNulls(size)
            }
        }
    }
}
