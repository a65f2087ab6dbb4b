/*
 * Describes a plug entry that is read from JSON through its generated adapter and passed between
 * Android components as a Parcelable. The parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, and CREATOR lets the framework rebuild instances from a parcel.
 */
package com.accenture.myrenault.features.smartrouteplanner.onboarding

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Plug(
        @Json(name = "id")
        var id: Int,
        @Json(name = "name")
        var name: String,
        @Json(name = "id_picto")
        val idPicto: Int,
        @Json(name = "id_benomad")
        val idBenomad: List<Int> = ArrayList(),
        @Json(name = "priority")
        val priority: Int
) : Parcelable {
        /**
         * Reads in the same order as writeToParcel. A null name becomes an empty string, and the
         * list is read into a new ArrayList.
         */
        constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readInt(),
                ArrayList<Int>().also { parcel.readList(it, Int::class.java.classLoader) },
                parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
                writeInt(id)
                writeString(name)
                writeInt(idPicto)
                writeList(idBenomad)
                writeInt(priority)
        }

        override fun describeContents(): Int = 0

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Plug> = object : Parcelable.Creator<Plug> {
                        override fun createFromParcel(source: Parcel): Plug = Plug(source)

                        override fun newArray(size: Int): Array<Plug?> = arrayOfNulls(size)
                }
        }
}
