/*
 * Geocode geometry: location, location type and viewport, each of which may be null.
 */
package com.bradeza.googleservices.models.geocode

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Geometry(
    @Json(name = "location")
    val location: Location?,
    @Json(name = "location_type")
    val locationType: String?,
    @Json(name = "viewport")
    val viewport: Viewport?
)
