/*
 * Maps a JSON object to a label and a nested Items object, which must be given because it has no
 * default.
 */
package com.pelderio.carrepo.models.characteristics

import com.squareup.moshi.Json

data class CoolingLiquid(
    @Json(name = "label")
    var label: String = "",
    @Json(name = "items")
    var items: Items,
)
