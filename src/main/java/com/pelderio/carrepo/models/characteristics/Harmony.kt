package com.pelderio.carrepo.models.characteristics

import com.squareup.moshi.Json as JsonName

/**
 * Fields default to empty strings, so absent keys never produce null here.
 */
data class Harmony(
    @JsonName(name = "code")
    var code: String = "",
    @JsonName(name = "label")
    var label: String = "",
    @JsonName(name = "group")
    var group: String = "",
)
