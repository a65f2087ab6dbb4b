/*
 * Holds a code and a label, both defaulting to empty strings.
 */
package com.pelderio.carrepo.models.ots

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Level(
        var code: String = "",
        val label: String = ""
)
