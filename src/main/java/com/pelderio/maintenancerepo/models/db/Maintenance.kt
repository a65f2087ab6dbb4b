/*
 * Holds one maintenance entry: a required label, an optional mileage string, and the years it
 * applies to.
 */
package com.pelderio.maintenancerepo.models.db

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Maintenance(
    @Json(name = "label")
    var label: String,
    @Json(name = "mileage")
    var mileage: String?,
    @Json(name = "years")
    var years: List<Int> = emptyList()
)
