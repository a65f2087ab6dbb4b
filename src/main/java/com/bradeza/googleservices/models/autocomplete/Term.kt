/*
 * Holds one prediction term: an integer offset and its text value.
 */
package com.bradeza.googleservices.models.autocomplete

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Term(
  @Json(name = "offset")
  val offset: Int,
  @Json(name = "value")
  val value: String
)
