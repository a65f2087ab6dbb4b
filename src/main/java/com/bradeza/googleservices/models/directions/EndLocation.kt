package com.bradeza.googleservices.models.directions

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName

/**
 * Absent lng or lat keys leave these at 0.0 instead of failing.
 */
@JsonClass(generateAdapter = true)
data class EndLocation(
    @JsonName(name = "lng")
    val lng: Double = 0.0,
    @JsonName(name = "lat")
    val lat: Double = 0.0
)
