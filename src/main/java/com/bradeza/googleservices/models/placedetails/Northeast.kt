/*
 * Holds lng and lat doubles with 0.0 defaults, the same shape as Location.
 */
package com.bradeza.googleservices.models.placedetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Northeast(

	@Json(name="lng")
	val lng: Double = 0.0,

	@Json(name="lat")
	val lat: Double = 0.0
)
