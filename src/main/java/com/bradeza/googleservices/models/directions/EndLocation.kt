/*
 * Holds a longitude and latitude pair read from JSON, each defaulting to 0.0 when absent.
 */
package com.bradeza.googleservices.models.directions

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class EndLocation(
    @Json(name = "lng")
    val lng: Double = 0.0,
    @Json(name = "lat")
    val lat: Double = 0.0
)
