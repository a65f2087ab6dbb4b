/*
 * Marked for a generated adapter, which Moshi finds as PeriodsItemJsonAdapter; both close and open
 * may be null.
 */
package com.bradeza.googleservices.models.placedetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PeriodsItem(

	@Json(name= "close") val close: Close?,
	@Json(name= "open") val open: Open?
)
