package com.pelderio.maintenancerepo.models.db

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName

/**
 * Deserialized by CodeLabeledJsonAdapter; code is required and label may be absent.
 */
@JsonClass(generateAdapter = true)
data class CodeLabeled(
    @JsonName(name = "code")
    val code: String,
    @JsonName(name = "label")
    val label: String?,
)
