/*
 * Moshi-mapped code, label and group strings, each defaulting to an empty string.
 */
package com.pelderio.carrepo.models.characteristics

import com.squareup.moshi.Json

data class Brand(

	@Json(name = "code")
	var code: String = "",

	@Json(name = "label")
	var label: String = "",

	@Json(name = "group")
	var group: String = ""
)
