/*
 * Holds a viewport's southwest and northeast corners; the annotation has Moshi use a generated
 * adapter.
 */
package com.bradeza.googleservices.models.placedetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Viewport(
        @Json(name = "southwest")
        val southwest: Southwest,
        @Json(name = "northeast")
        val northeast: Northeast
)
