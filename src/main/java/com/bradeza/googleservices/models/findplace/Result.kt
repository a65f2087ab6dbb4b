/*
 * Holds one place result from a find-place response and carries it between Android components as a
 * Parcelable, with every JSON field nullable. @JvmField exposes the JSON fields as public mutable
 * fields. distance is marked @Transient, so JSON mapping skips it and it keeps 0.0 unless set, yet
 * it is still written to and read from the Parcel.
 */
package com.bradeza.googleservices.models.findplace

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class Result(
    @Json(name="geometry") @JvmField var geometry: Geometry?,
    @Json(name="icon") @JvmField var icon: String?,
    @Json(name="id") @JvmField var id: String?,
    @Json(name="name") @JvmField var name: String?,
    @Json(name="opening_hours") @JvmField var opening_hours: OpeningHours?,
    @Json(name="photos") @JvmField var photos: List<Photo>?,
    @Json(name="place_id") @JvmField var place_id: String?,
    @Json(name="scope") @JvmField var scope: String?,
    @Json(name="alt_ids") @JvmField var alt_ids: List<AltId>?,
    @Json(name="reference") @JvmField var reference: String?,
    @Json(name="types") @JvmField var types: List<String>?,
    @Transient var distance: Double = 0.0,
    @Json(name="vicinity") @JvmField var vicinity: String?
): Parcelable {
    /**
     * Each read matches the write at the same position in writeToParcel, and the nested Geometry
     * and OpeningHours are rebuilt with their own class loaders.
     */
    constructor(source: Parcel) : this(
        source.readParcelable<Geometry>(Geometry::class.java.classLoader),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readParcelable<OpeningHours>(OpeningHours::class.java.classLoader),
        ArrayList<Photo>().apply { source.readList(this, Photo::class.java.classLoader) },
        source.readString(),
        source.readString(),
        source.createTypedArrayList(AltId.CREATOR),
        source.readString(),
        source.createStringArrayList(),
        source.readDouble(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(geometry, 0)
        writeString(icon)
        writeString(id)
        writeString(name)
        writeParcelable(opening_hours, 0)
        // photos go through writeList, so each Photo is stored through writeValue as a Parcelable.
        // alt_ids instead use writeTypedList and are read back with AltId.CREATOR, so no class
        // name is stored per item.
        writeList(photos)
        writeString(place_id)
        writeString(scope)
        writeTypedList(alt_ids)
        writeString(reference)
        writeStringList(types)
        writeDouble(distance)
        writeString(vicinity)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Result> = object : Parcelable.Creator<Result> {
            override fun createFromParcel(source: Parcel): Result = Result(source)
            override fun newArray(size: Int): Array<Result?> = arrayOfNulls(size)
        }
    }
}
