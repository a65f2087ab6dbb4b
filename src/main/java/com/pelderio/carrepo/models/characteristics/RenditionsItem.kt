package com.pelderio.carrepo.models.characteristics

import com.squareup.moshi.Json as JsonName

/**
 * Maps a JSON rendition entry; all three values are kept as strings and default to an empty string
 * when absent.
 */
data class RenditionsItem(

        @JsonName(name = "resolutionType") var resolutionType: String = "",
        @JsonName(name = "resolution") var resolution: String = "",
        @JsonName(name = "url") var url: String = ""
)
