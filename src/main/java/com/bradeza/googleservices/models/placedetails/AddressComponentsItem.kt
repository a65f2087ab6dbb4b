package com.bradeza.googleservices.models.placedetails

import unnamed.Json
import unnamed.JsonClass

/**
 * Missing short_name or long_name decode to empty strings, while types may stay null.
 */
@JsonClass(generateAdapter = true)
data class AddressComponentsItem(

	@Json(name="types")
	val types: List<String>?,

	@Json(name="short_name")
	val shortName: String = "",

	@Json(name="long_name")
	val longName: String = ""
)
