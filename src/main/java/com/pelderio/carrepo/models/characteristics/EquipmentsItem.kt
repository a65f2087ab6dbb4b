package com.pelderio.carrepo.models.characteristics

import com.squareup.moshi.Json as JsonName

/**
 * All fields are nullable with no defaults, so every value must be passed explicitly and may be
 * null.
 */
data class EquipmentsItem(
    @JsonName(name = "code")
    var code: String?,
    @JsonName(name = "description")
    var description: String?,
    @JsonName(name = "label")
    var label: String?,
    @JsonName(name = "group")
    var group: String?,
)
