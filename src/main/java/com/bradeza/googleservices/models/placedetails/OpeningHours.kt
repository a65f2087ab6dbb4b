/*
 * Maps open_now, periods and weekday_text; the two nullable lists have no defaults and must be
 * passed.
 */
package com.bradeza.googleservices.models.placedetails

import com.squareup.moshi.Json

data class OpeningHours(

	@Json(name= "open_now") val openNow: Boolean = false,
	@Json(name= "periods") val periods: List<PeriodsItem?>?,
	@Json(name = "weekday_text") val weekdayText: List<String?>?
)
