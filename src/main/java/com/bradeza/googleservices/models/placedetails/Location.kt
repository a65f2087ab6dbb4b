package com.bradeza.googleservices.models.placedetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Absent coordinates decode to 0.0, which is a valid point rather than an error.
 */
@JsonClass(generateAdapter = true)
data class Location(

	@Json(name="lng")
	val lng: Double = 0.0,

	@Json(name="lat")
	val lat: Double = 0.0
)
