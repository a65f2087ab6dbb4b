/*
 * Holds a longitude and latitude; with no defaults, both must be given.
 */
package com.pelderio.carrepo.models.smartrouteplanner.benomad

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class Via(
    @Json(name = "lon") val lon: Double,
    @Json(name = "lat") val lat: Double
)
