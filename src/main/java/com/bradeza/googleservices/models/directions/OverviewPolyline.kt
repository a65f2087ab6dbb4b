/*
 * Holds one points string, empty unless JSON supplies it.
 */
package com.bradeza.googleservices.models.directions

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class OverviewPolyline(
  @Json(name = "points")
  val points: String = ""
)
