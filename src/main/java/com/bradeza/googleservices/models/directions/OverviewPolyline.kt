package com.bradeza.googleservices.models.directions

import unnamed.JsonClass
import unnamed.JsonName

/**
 * Points default to the empty string when absent.
 */
@JsonClass(generateAdapter = true)
data class OverviewPolyline(
  @JsonName(name = "points")
  val points: String = ""
)
