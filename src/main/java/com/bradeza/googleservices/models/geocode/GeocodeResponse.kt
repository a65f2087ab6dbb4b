/*
 * Top-level geocode reply: a list of results, empty by default, and a required status string.
 */
package com.bradeza.googleservices.models.geocode

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeocodeResponse(
    @Json(name = "results")
    val results: List<Result> = mutableListOf(),
    @Json(name = "status")
    val status: String
)
