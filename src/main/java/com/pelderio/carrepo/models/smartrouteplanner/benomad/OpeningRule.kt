/*
 * Holds one opening rule as three strings, read by a Moshi-generated adapter with empty-string
 * defaults and passed between Android components as a Parcelable.
 */
package com.pelderio.carrepo.models.smartrouteplanner.benomad

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpeningRule(
    @Json(name = "dayOfweek") val dayOfweek: String = "",
    @Json(name = "start") val start: String = "",
    @Json(name = "end") val end: String = ""
) : Parcelable {
    /**
     * Reads the strings in the order writeToParcel writes them; !! throws if a slot holds null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dayOfweek)
        dest.writeString(start)
        dest.writeString(end)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<OpeningRule> = object : Parcelable.Creator<OpeningRule> {
            override fun createFromParcel(parcel: Parcel) = OpeningRule(parcel)

            override fun newArray(size: Int) = arrayOfNulls<OpeningRule?>(size)
        }
    }
}
