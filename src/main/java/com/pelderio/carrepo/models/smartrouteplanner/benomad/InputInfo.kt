/*
 * Pairs a Stop with a Start so the two can be read from JSON through a Moshi-generated adapter and
 * passed between Android components as a Parcelable.
 */
package com.pelderio.carrepo.models.smartrouteplanner.benomad

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InputInfo(

    @Json(name = "stop")
    val stop : Stop,
    @Json(name = "start")
    val start: Start
) : Parcelable {
    /**
     * Reads stop and then start, which is the order writeToParcel writes them; the !! throws if
     * either one comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Stop::class.java.classLoader)!!,
        parcel.readParcelable(Start::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(stop, 0)
        parcel.writeParcelable(start, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InputInfo> {
        override fun createFromParcel(parcel: Parcel): InputInfo {
            return InputInfo(parcel)
        }

        override fun newArray(size: Int): Array<InputInfo?> {
            return arrayOfNulls(size)
        }
    }
}
