/*
 * Holds a titled, described block with an optional list of assets, whose entries may themselves be
 * null, for JSON through Moshi.
 */
package com.pelderio.maintenancerepo.models.dto.contactdto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExtendedDescription(
    @param:Json(name = "assets") val assets: List<Asset?>? = null,
    @param:Json(name = "description") val description: String? = null,
    @param:Json(name = "title") val title: String? = null
)
