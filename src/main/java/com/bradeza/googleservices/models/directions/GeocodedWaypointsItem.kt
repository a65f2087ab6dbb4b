/*
 * Describes one geocoded waypoint: an optional list of types plus a geocoder status and a place
 * id, both with defaults.
 */
package com.bradeza.googleservices.models.directions

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class GeocodedWaypointsItem (
    @Json(name = "types")
    val types: List<String>?,
    @Json(name = "geocoder_status")
    val geocoderStatus: String = "",
    @Json(name = "place_id")
    val placeId: String = ""
)
