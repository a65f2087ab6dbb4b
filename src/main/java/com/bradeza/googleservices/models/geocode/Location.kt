package com.bradeza.googleservices.models.geocode

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName

/**
 * Both coordinates are required; a missing or null lat or lng fails parsing.
 */
@JsonClass(generateAdapter = true)
data class Location(
    @JsonName(name = "lat") val lat: Double,
    @JsonName(name = "lng") val lng: Double
) {
}
