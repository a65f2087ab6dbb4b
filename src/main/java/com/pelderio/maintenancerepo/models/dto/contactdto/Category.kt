/*
 * A category with optional code, label and parent strings, each left null when its JSON key is
 * absent.
 */
package com.pelderio.maintenancerepo.models.dto.contactdto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Category(
    @Json(name = "code")
    val code: String? = null,
    @Json(name = "label")
    val label: String? = null,
    @Json(name = "parent")
    val parent: String? = null
)
