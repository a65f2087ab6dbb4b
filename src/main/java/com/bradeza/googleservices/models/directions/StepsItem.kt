/*
 * Holds one step of a directions route read from JSON; duration, start and end locations, distance
 * and polyline are required, while travel mode and HTML instructions default to empty strings.
 */
package com.bradeza.googleservices.models.directions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StepsItem(
    @Json(name = "duration")
    val duration: Duration,
    @Json(name = "start_location")
    val startLocation: StartLocation,
    @Json(name = "distance")
    val distance: Distance,
    @Json(name = "travel_mode")
    val travelMode: String = "",
    @Json(name = "html_instructions")
    val htmlInstructions: String = "",
    @Json(name = "end_location")
    val endLocation: EndLocation,
    @Json(name = "polyline")
    val polyline: Polyline
)
