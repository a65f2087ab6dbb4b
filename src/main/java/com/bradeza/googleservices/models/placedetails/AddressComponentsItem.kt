/*
 * Models one JSON address entry with an optional types list and short and long names that default
 * to empty.
 */
package com.bradeza.googleservices.models.placedetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressComponentsItem(

	@Json(name="types")
	val types: List<String>?,

	@Json(name="short_name")
	val shortName: String = "",

	@Json(name="long_name")
	val longName: String = ""
)
