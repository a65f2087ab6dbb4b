/*
 * Maps one JSON equipment entry with a code, description, label and group that are all nullable
 * and have no defaults, so callers must check each for null.
 */
package com.pelderio.carrepo.models.characteristics

import com.squareup.moshi.Json

data class EquipmentsItem(
    @Json(name = "code")
    var code: String?,
    @Json(name = "description")
    var description: String?,
    @Json(name = "label")
    var label: String?,
    @Json(name = "group")
    var group: String?,
)
