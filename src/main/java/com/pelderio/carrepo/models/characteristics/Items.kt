/*
 * A label and value string pair that CoolingLiquid nests; both default to empty strings.
 */
package com.pelderio.carrepo.models.characteristics

import com.squareup.moshi.Json

data class Items(
    @Json(name = "label")
    var label: String = "",
    @Json(name = "value")
    var value: String = "",
)
