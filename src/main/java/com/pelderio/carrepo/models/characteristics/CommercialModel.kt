/*
 * Holds the code, label and group strings of a JSON object, and each one defaults to an empty
 * string.
 */
package com.pelderio.carrepo.models.characteristics

import com.squareup.moshi.Json

data class CommercialModel(
    @Json(name = "code")
    var code: String  = "",
    @Json(name = "label")
    var label: String = "",
    @Json(name = "group")
    var group: String = "",
)
