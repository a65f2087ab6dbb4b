/*
 * Holds one longitude/latitude point of a route polyline, with both values defaulting to 0.0. It
 * can be passed through a Parcel, and Moshi builds its JSON adapter from the annotations.
 */
package com.pelderio.carrepo.models.smartrouteplanner.benomad

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PolylineItem(
	@Json(name = "lon") val lon: Double = 0.0,
	@Json(name = "lat") val lat: Double = 0.0
): Parcelable {
	constructor(source: Parcel) : this(
		source.readDouble(),
		source.readDouble()
	)

	/**
	 * The parcel carries two unlabeled doubles, so this lon-then-lat order must match the read
	 * order in the Parcel constructor.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeDouble(lon)
		writeDouble(lat)
	}

	override fun describeContents() = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PolylineItem> = object : Parcelable.Creator<PolylineItem> {
			override fun createFromParcel(source: Parcel): PolylineItem = PolylineItem(source)
			override fun newArray(size: Int): Array<PolylineItem?> = arrayOfNulls(size)
		}
	}
}
