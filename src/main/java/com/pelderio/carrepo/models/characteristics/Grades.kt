package com.pelderio.carrepo.models.characteristics

import com.squareup.moshi.Json as JsonName

/**
 * Nullable yet defaulting to "", so a missing value and an explicit null are distinguishable.
 */
data class Grades(
    @JsonName(name = "grade")
    var grade: String? = "",
    @JsonName(name = "temperature")
    var temperature: String? = "",
)
