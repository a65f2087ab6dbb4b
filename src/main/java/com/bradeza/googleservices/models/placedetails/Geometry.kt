/*
 * Pairs a viewport and a location; neither has a default value.
 */
package com.bradeza.googleservices.models.placedetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Geometry(

	@Json(name="viewport")
	val viewport: Viewport,

	@Json(name="location")
	val location: Location
)
