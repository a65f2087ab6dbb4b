/*
 * Three optional strings, null by default; only code can be reassigned.
 */
package com.pelderio.carrepo.models.cars

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarSegment(
    var code: String? = null,
    val label: String? = null,
    val group: String? = null
)
