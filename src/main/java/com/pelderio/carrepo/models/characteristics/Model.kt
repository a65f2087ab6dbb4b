package com.pelderio.carrepo.models.characteristics

import com.squareup.moshi.Json as JsonName

/**
 * Maps a JSON object with code, label and group; every field defaults to an empty string when
 * absent.
 */
data class Model(

        @JsonName(name = "code") var code: String = "",
        @JsonName(name = "label") var label: String = "",
        @JsonName(name = "group") var group: String = ""
)
