package com.bradeza.googleservices.models.geocode

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName

/**
 * Both corners are required; a viewport lacking either one fails parsing.
 */
@JsonClass(generateAdapter = true)
data class Viewport(
    @JsonName(name = "northeast") val northeast: Location,
    @JsonName(name = "southwest") val southwest: Location
) {
}
