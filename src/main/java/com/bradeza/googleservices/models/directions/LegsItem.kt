package com.bradeza.googleservices.models.directions

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName

/**
 * duration, start_location, distance and end_location have no defaults and must be supplied; steps
 * may be null.
 */
@JsonClass(generateAdapter = true)
data class LegsItem(
    @JsonName(name = "duration")
    val duration: Duration,
    @JsonName(name = "start_location")
    val startLocation: StartLocation,
    @JsonName(name = "distance")
    val distance: Distance,
    @JsonName(name = "start_address")
    val startAddress: String = "",
    @JsonName(name = "end_location")
    val endLocation: EndLocation,
    @JsonName(name = "end_address")
    val endAddress: String = "",
    @JsonName(name = "steps")
    val steps: List<StepsItem>?
)
