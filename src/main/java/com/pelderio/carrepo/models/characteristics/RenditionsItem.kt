/*
 * Rendition entry mapped from JSON by Moshi; its resolution type, resolution and URL are strings
 * defaulting to empty.
 */
package com.pelderio.carrepo.models.characteristics

import com.squareup.moshi.Json

data class RenditionsItem(

        @Json(name = "resolutionType") var resolutionType: String = "",
        @Json(name = "resolution") var resolution: String = "",
        @Json(name = "url") var url: String = ""
)
