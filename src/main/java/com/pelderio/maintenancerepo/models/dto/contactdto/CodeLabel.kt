/*
 * A code and label string pair, both optional and null when the JSON omits them.
 */
package com.pelderio.maintenancerepo.models.dto.contactdto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CodeLabel(
    @Json(name = "code")
    val code: String? = null,
    @Json(name = "label")
    val label: String? = null
)
