package com.pelderio.maintenancerepo.models.db

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName

/**
 * Every field is nullable with no default, so a value can be built from JSON that has none of
 * these keys.
 */
@JsonClass(generateAdapter = true)
data class FluidRecommendation(
    @JsonName(name = "code") var code: String?,
    @JsonName(name = "label") var label: String?,
    @JsonName(name = "items") var items: List<Item>?,
    @JsonName(name = "gradesHeading") var gradesHeading: String?,
    @JsonName(name = "grades") var grades: List<Grade>?
)
