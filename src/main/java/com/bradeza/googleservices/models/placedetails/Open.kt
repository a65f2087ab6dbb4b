/*
 * Maps the JSON keys time and day, with defaults of an empty string and 0.
 */
package com.bradeza.googleservices.models.placedetails

import com.squareup.moshi.Json

data class Open(

	@Json(name= "time") val time: String = "",
	@Json(name= "day") val day: Int = 0
)
