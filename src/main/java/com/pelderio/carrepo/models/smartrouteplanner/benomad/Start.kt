/*
 * Holds the start point of a route as an address with longitude and latitude, defaulting to an
 * empty string and 0.0. For parceling, the address is written before the two doubles, and the
 * Parcel constructor reads them back in that same order.
 */
package com.pelderio.carrepo.models.smartrouteplanner.benomad

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Start(
	@Json(name = "address") val address: String = "",
	@Json(name = "lon") val lon: Double = 0.0,
	@Json(name = "lat") val lat: Double = 0.0
): Parcelable {
	/**
	 * The !! relies on writeToParcel always writing a non-null address, which holds because
	 * address is a non-null String.
	 */
	constructor(source: Parcel) : this(
		source.readString()!!,
		source.readDouble(),
		source.readDouble()
	)

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeString(address)
		writeDouble(lon)
		writeDouble(lat)
	}

	override fun describeContents() = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Start> = object : Parcelable.Creator<Start> {
			override fun createFromParcel(source: Parcel): Start = Start(source)
			override fun newArray(size: Int): Array<Start?> = arrayOfNulls(size)
		}
	}
}
