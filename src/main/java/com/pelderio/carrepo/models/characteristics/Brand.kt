package com.pelderio.carrepo.models.characteristics

import com.squareup.moshi.Json as JsonName

/**
 * Every field defaults to empty, so a no-argument construction is possible.
 */
data class Brand(

	@JsonName(name = "code")
	var code: String = "",

	@JsonName(name = "label")
	var label: String = "",

	@JsonName(name = "group")
	var group: String = ""
)
