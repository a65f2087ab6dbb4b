/*
 * Holds a route as two nullable lists: step points and polyline coordinates. For parceling,
 * writeTypedList and createTypedArrayList move each list in turn using the element type's CREATOR.
 * A null list is written as a marker and read back as null, so the two nullable fields survive a
 * round trip.
 */
package com.pelderio.carrepo.models.smartrouteplanner.benomad

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Route(
	@Json(name="stepPoints")
	val stepPoints: List<StepPointsItem>?,
	@Json(name="polyline")
	val polyline: List<PolylineItem>?
): Parcelable {
	constructor(source: Parcel) : this(
		source.createTypedArrayList(StepPointsItem.CREATOR),
		source.createTypedArrayList(PolylineItem.CREATOR)
	)

	/**
	 * Lists must be written in the same order the Parcel constructor reads them: stepPoints first,
	 * then polyline.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeTypedList(stepPoints)
		writeTypedList(polyline)
	}

	override fun describeContents() = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Route> = object : Parcelable.Creator<Route> {
			override fun createFromParcel(source: Parcel): Route = Route(source)
			override fun newArray(size: Int): Array<Route?> = arrayOfNulls(size)
		}
	}
}
