/*
 * Wraps a single points string that defaults to empty.
 */
package com.bradeza.googleservices.models.directions

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class Polyline(
  @Json(name = "points")
  val points: String = ""
)
