package com.bradeza.googleservices.models.geocode

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * A box given by its northeast and southwest corners, both required Location values.
 */
@JsonClass(generateAdapter = true)
data class Viewport(
    @Json(name = "northeast") val northeast: Location,
    @Json(name = "southwest") val southwest: Location
) {
}
