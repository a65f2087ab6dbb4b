/*
 * Holds a bounding box and an encoded geometry string read from JSON. It implements Parcelable so
 * that the pair can be written to a Parcel and rebuilt from one.
 */
package com.pelderio.carrepo.models.reachablearea

import android.os.Parcel
import android.os.Parcelable
import com.pelderio.carrepo.models.smartrouteplanner.benomad.BoundingBox
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReachableAreaResponse(
    @Json(name = "boundingBox") val boundingBox: BoundingBox?,
    @Json(name = "encodedGeometry") val encodedGeometry: String?
) : Parcelable {
    /**
     * Reads in the same order that writeToParcel writes, box first and then string. Changing the
     * order on either side alone would misread the parcel.
     */
    constructor(source: Parcel) : this(source.readParcelable(BoundingBox::class.java.classLoader), source.readString())

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(boundingBox, 0)
        writeString(encodedGeometry)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when
         * rebuilding the object from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ReachableAreaResponse> = object : Parcelable.Creator<ReachableAreaResponse> {
            override fun createFromParcel(source: Parcel): ReachableAreaResponse = ReachableAreaResponse(source)
            override fun newArray(size: Int): Array<ReachableAreaResponse?> = arrayOfNulls(size)
        }
    }
}
