/*
 * Maintenance entry mapped from JSON by Moshi; both the years list and its elements may be null,
 * so callers must check each.
 */
package com.pelderio.carrepo.models.characteristics

import com.squareup.moshi.Json

data class Maintenances(

        @Json(name = "label") var label: String = "",
        @Json(name = "years") var years: List<Int?>?,
        @Json(name = "mileage") var mileage: Int = 0
)
