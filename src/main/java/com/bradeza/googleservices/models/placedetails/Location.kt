package com.bradeza.googleservices.models.placedetails

import unnamed.Json
import unnamed.JsonClass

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
