package com.pelderio.maintenancerepo.models.db

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName

/**
 * Both fields default to null, so an empty JSON object still parses.
 */
@JsonClass(generateAdapter = true)
data class Grade(
    @JsonName(name = "temperature") var temperature: String? = null,
    @JsonName(name = "grade") var grade: String? = null
)
