package com.pelderio.carrepo.models.characteristics

import com.squareup.moshi.Json as JsonName

/**
 * Fields default to empty strings; missing keys read as "" rather than null.
 */
data class Energy(
    @JsonName(name = "code")
    var code: String = "",
    @JsonName(name = "label")
    var label: String = "",
    @JsonName(name = "group")
    var group: String = "",
)
