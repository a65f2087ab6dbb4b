package com.pelderio.carrepo.models.characteristics

import com.squareup.moshi.Json as JsonName

/**
 * Renditions has no default and is nullable, so callers must pass it explicitly.
 */
data class AssetItem(

	@JsonName(name = "assetRole")
	var assetRole: String = "",

	@JsonName(name = "renditions")
	var renditions: List<RenditionsItem>?,

	@JsonName(name = "assetType")
	var assetType: String = ""
)
