/*
 * An asset's optional role and type strings and its optional Rendition list, each null by default
 * when its JSON key is missing.
 */
package com.pelderio.maintenancerepo.models.dto.contactdto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Asset(
    @Json(name = "assetRole")
    val assetRole: String? = null,
    @Json(name = "assetType")
    val assetType: String? = null,
    @Json(name = "renditions")
    val renditions: List<Rendition>? = null
)
