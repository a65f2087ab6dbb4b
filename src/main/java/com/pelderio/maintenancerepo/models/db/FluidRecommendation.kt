/*
 * Holds a fluid recommendation with a code, label, item list and grade list under a heading. Every
 * property is nullable and has no default.
 */
package com.pelderio.maintenancerepo.models.db

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class FluidRecommendation(
    @Json(name = "code") var code: String?,
    @Json(name = "label") var label: String?,
    @Json(name = "items") var items: List<Item>?,
    @Json(name = "gradesHeading") var gradesHeading: String?,
    @Json(name = "grades") var grades: List<Grade>?
)
