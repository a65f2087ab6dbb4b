/*
 * Holds a time string and a day number, defaulting to empty and zero.
 */
package com.bradeza.googleservices.models.placedetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Close(

	@Json(name="time")
	val time: String = "",

	@Json(name="day")
	val day: Int = 0
)
