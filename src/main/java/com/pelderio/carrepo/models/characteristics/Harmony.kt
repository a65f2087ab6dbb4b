/*
 * Holds the code, label and group of a JSON object as strings, and each one defaults to empty.
 */
package com.pelderio.carrepo.models.characteristics

import com.squareup.moshi.Json

data class Harmony(
    @Json(name = "code")
    var code: String = "",
    @Json(name = "label")
    var label: String = "",
    @Json(name = "group")
    var group: String = "",
)
