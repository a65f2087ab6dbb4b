/*
 * Holds an energy entry's code, label and group as JSON strings, and each one defaults to empty.
 */
package com.pelderio.carrepo.models.characteristics

import com.squareup.moshi.Json

data class Energy(
    @Json(name = "code")
    var code: String = "",
    @Json(name = "label")
    var label: String = "",
    @Json(name = "group")
    var group: String = "",
)
