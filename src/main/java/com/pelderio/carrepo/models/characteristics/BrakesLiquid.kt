package com.pelderio.carrepo.models.characteristics

import com.squareup.moshi.Json as JsonName

/**
 * Only label defaults to empty; items must always be supplied when constructing.
 */
data class BrakesLiquid(

	@JsonName(name = "label")
	var label: String = "",

	@JsonName(name = "items")
	var items: Items
)
