/*
 * Holds one image URL and lets it pass between Android components as a Parcelable, rebuilt from a
 * parcel through the CREATOR companion.
 */
package com.bradeza.torvaza.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Rendition(
    var url: String?
) : Parcelable {
    /**
     * Reads the single nullable string that writeToParcel writes, so both sides must change
     * together.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Rendition> {
        override fun createFromParcel(parcel: Parcel): Rendition {
            return Rendition(parcel)
        }

        override fun newArray(size: Int): Array<Rendition?> {
            return arrayOfNulls(size)
        }
    }

}
