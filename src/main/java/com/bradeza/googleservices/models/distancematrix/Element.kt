/*
 * Holds one origin-destination cell: its status string plus optional duration and distance
 * objects, which stay null when the JSON omits them.
 */
package com.bradeza.googleservices.models.distancematrix

import com.bradeza.googleservices.models.directions.Distance
import com.bradeza.googleservices.models.directions.Duration
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Element(

    @Json(name = "status")
    val status: String = "",

    @Json(name = "duration")
    val duration: Duration? = null,

    @Json(name = "distance")
    val distance: Distance? = null
)
