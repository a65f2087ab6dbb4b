package com.pelderio.carrepo.models.characteristics

import com.squareup.moshi.Json as JsonName

/**
 * Maps a JSON recommendation; grades and items have no defaults and are non-null, so both must
 * always be supplied.
 */
data class Recommendation(

        @JsonName(name = "gradesHeading") var gradesHeading: String = "",
        @JsonName(name = "label") var label: String = "",
        @JsonName(name = "grades") var grades: Grades,
        @JsonName(name = "items") var items: Items
)
