package com.bradeza.googleservices.models.directions

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName

/**
 * types has no default, so it stays null when absent.
 */
@JsonClass(generateAdapter = true)
data class GeocodedWaypointsItem (
    @JsonName(name = "types")
    val types: List<String>?,
    @JsonName(name = "geocoder_status")
    val geocoderStatus: String = "",
    @JsonName(name = "place_id")
    val placeId: String = ""
)
