/*
 * Model entry mapped from JSON keys by Moshi, with every string field defaulting to empty.
 */
package com.pelderio.carrepo.models.characteristics

import com.squareup.moshi.Json

data class Model(

        @Json(name = "code") var code: String = "",
        @Json(name = "label") var label: String = "",
        @Json(name = "group") var group: String = ""
)
