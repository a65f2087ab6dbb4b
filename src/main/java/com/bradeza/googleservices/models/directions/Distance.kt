/*
 * A distance as display text plus a numeric value, defaulting to empty text and zero.
 */
package com.bradeza.googleservices.models.directions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Distance(
	@Json(name = "text")
	val text: String = "",
	@Json(name = "value")
	val value: Int = 0
)
