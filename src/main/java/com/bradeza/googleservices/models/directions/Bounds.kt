/*
 * Pairs a required southwest and northeast corner, mapped to the same-named JSON fields.
 */
package com.bradeza.googleservices.models.directions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Bounds(
	@Json(name = "southwest")
	val southwest: Southwest,
	@Json(name = "northeast")
	val northeast: Northeast
)
