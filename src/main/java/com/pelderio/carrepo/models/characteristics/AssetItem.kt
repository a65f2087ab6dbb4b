/*
 * Moshi-mapped asset record; role and type default to empty strings, and renditions may be null.
 */
package com.pelderio.carrepo.models.characteristics

import com.squareup.moshi.Json

data class AssetItem(

	@Json(name = "assetRole")
	var assetRole: String = "",

	@Json(name = "renditions")
	var renditions: List<RenditionsItem>?,

	@Json(name = "assetType")
	var assetType: String = ""
)
