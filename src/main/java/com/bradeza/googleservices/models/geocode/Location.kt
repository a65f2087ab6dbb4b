package com.bradeza.googleservices.models.geocode

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * A latitude and longitude pair, both required, read from the keys lat and lng.
 */
@JsonClass(generateAdapter = true)
data class Location(
    @Json(name = "lat") val lat: Double,
    @Json(name = "lng") val lng: Double
) {
}
