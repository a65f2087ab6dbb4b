package com.pelderio.carrepo.models.characteristics

import com.squareup.moshi.Json as JsonName

/**
 * Maps a JSON option entry; prices has no default and must be passed, and both the list and each
 * PricesItem may be null.
 */
data class OptionsItem(

        @JsonName(name = "code") var code: String = "",
        @JsonName(name = "description") var description: String = "",
        @JsonName(name = "label") var label: String = "",
        @JsonName(name = "prices") var prices: List<PricesItem?>?,
        @JsonName(name = "group") var group: String = ""
)
