/*
 * Recommendation mapped from JSON by Moshi; unlike the string fields, grades and items have no
 * default and cannot be null, so every construction must supply both.
 */
package com.pelderio.carrepo.models.characteristics

import com.squareup.moshi.Json

data class Recommendation(

        @Json(name = "gradesHeading") var gradesHeading: String = "",
        @Json(name = "label") var label: String = "",
        @Json(name = "grades") var grades: Grades,
        @Json(name = "items") var items: Items
)
