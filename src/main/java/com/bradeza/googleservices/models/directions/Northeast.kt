package com.bradeza.googleservices.models.directions

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName

/**
 * Both coordinates default to 0.0 when absent.
 */
@JsonClass(generateAdapter = true)
data class Northeast(
  @JsonName(name = "lng")
  val lng: Double = 0.0,
  @JsonName(name = "lat")
  val lat: Double = 0.0
)
