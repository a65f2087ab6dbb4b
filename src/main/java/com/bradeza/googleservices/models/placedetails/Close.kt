package com.bradeza.googleservices.models.placedetails

import unnamed.Json
import unnamed.JsonClass

/**
 * An absent time decodes to an empty string, and an absent day decodes to 0.
 */
@JsonClass(generateAdapter = true)
data class Close(

	@Json(name="time")
	val time: String = "",

	@Json(name="day")
	val day: Int = 0
)
