/*
 * Carries an error code and message, both required when ErrorJsonAdapter parses them from JSON.
 */
package com.pelderio.carrepo.models.smartrouteplanner.benomad

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Error(
        @Json(name = "code") val code: String,
        @Json(name = "message") val message: String
)
