/*
 * Pairs nullable grade and temperature strings from JSON, and both start as empty strings.
 */
package com.pelderio.carrepo.models.characteristics

import com.squareup.moshi.Json

data class Grades(
    @Json(name = "grade")
    var grade: String? = "",
    @Json(name = "temperature")
    var temperature: String? = "",
)
