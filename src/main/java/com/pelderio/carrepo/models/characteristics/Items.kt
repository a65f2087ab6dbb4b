package com.pelderio.carrepo.models.characteristics

import com.squareup.moshi.Json as JsonName

/**
 * A label and its value, both kept as strings defaulting to "".
 */
data class Items(
    @JsonName(name = "label")
    var label: String = "",
    @JsonName(name = "value")
    var value: String = "",
)
