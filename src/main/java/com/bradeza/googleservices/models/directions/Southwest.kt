/*
 * Holds a longitude and latitude pair from the JSON keys lng and lat, each defaulting to 0.0.
 */
package com.bradeza.googleservices.models.directions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Southwest(
    @Json(name = "lng")
    val lng: Double = 0.0,
    @Json(name = "lat")
    val lat: Double = 0.0
)
