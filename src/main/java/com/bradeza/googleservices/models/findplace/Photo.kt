/*
 * Holds the size, attribution list and reference of one place photo, filled from JSON by the
 * Moshi-generated adapter and passed between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must keep the same field order, because Parcel values are read back by
 * position only.
 */
package com.bradeza.googleservices.models.findplace

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class Photo(
    @Json(name="height") val height: Int,
    @Json(name="html_attributions") val html_attributions: List<Any>,
    @Json(name="photo_reference") val photo_reference: String?,
    @Json(name="width") val width: Int
): Parcelable {
    constructor(source: Parcel) : this(
        source.readInt(),
        ArrayList<Any>().apply { source.readList(this, Any::class.java.classLoader) },
        source.readString(),
        source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(height)
        // writeList stores each attribution through writeValue, so every element must be a type
        // Parcel supports or writing fails.
        writeList(html_attributions)
        writeString(photo_reference)
        writeInt(width)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Photo> = object : Parcelable.Creator<Photo> {
            override fun createFromParcel(source: Parcel): Photo = Photo(source)
            override fun newArray(size: Int): Array<Photo?> = arrayOfNulls(size)
        }
    }
}
