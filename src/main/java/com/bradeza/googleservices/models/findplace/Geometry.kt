/*
 * Wraps an optional Location and makes it parcelable by nesting the Location's own parcel form, so
 * reading it back needs the Location class loader.
 */
package com.bradeza.googleservices.models.findplace

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Geometry(@Json(name = "location") val location: Location?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Geometry> = object : Parcelable.Creator<Geometry> {
            override fun createFromParcel(source: Parcel): Geometry = Geometry(source)
            override fun newArray(size: Int): Array<Geometry?> = arrayOfNulls(size)
        }
    }

    constructor(source: Parcel) : this(source.readParcelable<Location>(Location::class.java.classLoader) ?: null)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // writeParcelable also records a null location, and readParcelable then returns null,
        // which matches the constructor's nullable argument.
        writeParcelable(location, 0)
    }
}
