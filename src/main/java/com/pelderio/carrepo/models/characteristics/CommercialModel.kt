package com.pelderio.carrepo.models.characteristics

import com.squareup.moshi.Json as JsonName

/**
 * Every field defaults to an empty string, so an absent JSON key yields "" rather than null.
 */
data class CommercialModel(
    @JsonName(name = "code")
    var code: String  = "",
    @JsonName(name = "label")
    var label: String = "",
    @JsonName(name = "group")
    var group: String = "",
)
