/*
 * Models one leg of a route: its duration, distance, start and end locations and addresses, and an
 * optional list of steps. Duration, distance and both locations have no defaults, so they must
 * always be supplied.
 */
package com.bradeza.googleservices.models.directions

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class LegsItem(
    @Json(name = "duration")
    val duration: Duration,
    @Json(name = "start_location")
    val startLocation: StartLocation,
    @Json(name = "distance")
    val distance: Distance,
    @Json(name = "start_address")
    val startAddress: String = "",
    @Json(name = "end_location")
    val endLocation: EndLocation,
    @Json(name = "end_address")
    val endAddress: String = "",
    @Json(name = "steps")
    val steps: List<StepsItem>?
)
