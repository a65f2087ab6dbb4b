package com.pelderio.maintenancerepo.models.db

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents a pair of label/value
 */
@JsonClass(generateAdapter = true)
data class Item(
    @Json(name = "label")
    var label: String? = null,
    @Json(name = "value")
    var value: String? = null,
)
