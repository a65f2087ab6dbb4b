/*
 * JSON shape holding a required code string and an optional label.
 */
package com.pelderio.maintenancerepo.models.db

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class CodeLabeled(
    @Json(name = "code")
    val code: String,
    @Json(name = "label")
    val label: String?,
)
