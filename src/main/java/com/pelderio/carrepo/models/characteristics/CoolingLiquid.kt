package com.pelderio.carrepo.models.characteristics

import com.squareup.moshi.Json as JsonName

/**
 * Items has no default, so the items key must be supplied on construction.
 */
data class CoolingLiquid(
    @JsonName(name = "label")
    var label: String = "",
    @JsonName(name = "items")
    var items: Items,
)
