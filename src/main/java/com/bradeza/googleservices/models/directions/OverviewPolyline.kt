package com.bradeza.googleservices.models.directions

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName

/**
 * Points default to the empty string when absent.
 */
@JsonClass(generateAdapter = true)
data class OverviewPolyline(
  @JsonName(name = "points")
  val points: String = ""
)
