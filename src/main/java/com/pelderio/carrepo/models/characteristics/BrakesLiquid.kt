/*
 * Moshi-mapped label, empty by default, plus an Items value with no default.
 */
package com.pelderio.carrepo.models.characteristics

import com.squareup.moshi.Json

data class BrakesLiquid(

	@Json(name = "label")
	var label: String = "",

	@Json(name = "items")
	var items: Items
)
