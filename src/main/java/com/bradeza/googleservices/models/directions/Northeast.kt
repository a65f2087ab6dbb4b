/*
 * Holds a lng and lat pair of doubles, each 0.0 unless JSON supplies it.
 */
package com.bradeza.googleservices.models.directions

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class Northeast(
  @Json(name = "lng")
  val lng: Double = 0.0,
  @Json(name = "lat")
  val lat: Double = 0.0
)
