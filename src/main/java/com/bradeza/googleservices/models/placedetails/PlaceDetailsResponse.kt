/*
 * Wraps a required result object and a status string that defaults to empty.
 */
package com.bradeza.googleservices.models.placedetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceDetailsResponse (
    @Json(name="result") val result: Result,
    @Json(name="status") val status: String = ""
)
