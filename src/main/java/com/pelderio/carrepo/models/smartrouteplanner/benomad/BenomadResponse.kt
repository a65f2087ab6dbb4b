/*
 * Holds the top-level route-planning response as four optional nested parts, each defaulting to
 * null. It can be built from JSON by its Moshi adapter and passed through an Android Parcel. The
 * Parcel constructor and writeToParcel must keep the same field order.
 */
package com.pelderio.carrepo.models.smartrouteplanner.benomad

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BenomadResponse(
        @Json(name = "inputInfo") val inputInfo: InputInfo? = null,
        @Json(name = "boundingBox") val boundingBox: BoundingBox? = null,
        @Json(name = "route") val route: Route? = null,
        @Json(name = "journey") val journey: Journey? = null
) : Parcelable {

    /**
     * Reads the four nested objects in exactly the order writeToParcel writes them, so reordering
     * either side shifts every later field. A null field written by writeParcelable comes back as
     * null here.
     */
    constructor(source: Parcel) : this(
            source.readParcelable<InputInfo>(InputInfo::class.java.classLoader),
            source.readParcelable<BoundingBox>(BoundingBox::class.java.classLoader),
            source.readParcelable<Route>(Route::class.java.classLoader),
            source.readParcelable<Journey>(Journey::class.java.classLoader)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(inputInfo, 0)
        dest.writeParcelable(boundingBox, 0)
        dest.writeParcelable(route, 0)
        dest.writeParcelable(journey, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BenomadResponse> = object : Parcelable.Creator<BenomadResponse> {
            override fun createFromParcel(source: Parcel): BenomadResponse = BenomadResponse(source)
            override fun newArray(size: Int): Array<BenomadResponse?> = arrayOfNulls(size)
        }
    }
}
