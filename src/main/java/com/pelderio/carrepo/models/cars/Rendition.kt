/*
 * Holds one image rendition's resolution type, resolution and URL, all nullable.
 */
package com.pelderio.carrepo.models.cars

data class Rendition(
    val resolutionType: String?,
    val resolution: String?,
    val url: String?
)
