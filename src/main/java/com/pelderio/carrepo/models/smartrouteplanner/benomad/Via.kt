package com.pelderio.carrepo.models.smartrouteplanner.benomad

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName

/**
 * Neither field has a default, so both lon and lat must be supplied.
 */
@JsonClass(generateAdapter = true)
data class Via(
    @JsonName(name = "lon") val lon: Double,
    @JsonName(name = "lat") val lat: Double
)
