package com.pelderio.carrepo.models.characteristics

import com.squareup.moshi.Json as JsonName

/**
 * Same code, label and group shape as Energy and Harmony, each defaulting to "".
 */
data class GenericItem(
    @JsonName(name = "code")
    var code: String = "",
    @JsonName(name = "label")
    var label: String = "",
    @JsonName(name = "group")
    var group: String = "",
)
