package com.bradeza.googleservices.models.directions

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName

/**
 * Same shape as the overview polyline; points default to the empty string when absent.
 */
@JsonClass(generateAdapter = true)
data class Polyline(
  @JsonName(name = "points")
  val points: String = ""
)
