/*
 * Pairs a temperature with a grade, both optional strings that default to null.
 */
package com.pelderio.maintenancerepo.models.db

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class Grade(
    @Json(name = "temperature") var temperature: String? = null,
    @Json(name = "grade") var grade: String? = null
)
