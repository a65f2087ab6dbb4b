package com.bradeza.googleservices.models.placedetails

import unnamed.Json
import unnamed.JsonClass

/**
 * Neither field has a default, so both keys are required when decoding.
 */
@JsonClass(generateAdapter = true)
data class Geometry(

	@Json(name="viewport")
	val viewport: Viewport,

	@Json(name="location")
	val location: Location
)
