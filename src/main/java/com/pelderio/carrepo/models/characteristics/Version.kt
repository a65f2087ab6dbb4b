/*
 * Holds a code, label and group string, each defaulting to empty.
 */
package com.pelderio.carrepo.models.characteristics

import com.squareup.moshi.Json

data class Version(
    @Json(name = "code") var code: String = "",
    @Json(name = "label") var label: String = "",
    @Json(name = "group") var group: String = ""
)
