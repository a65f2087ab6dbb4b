/*
 * Maps each property to an explicitly named JSON key. Every property has a default, and only level
 * is nullable, so the adapter can fill any missing key from Ots().
 */
package com.pelderio.carrepo.models.ots

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Ots(
        @Json(name = "vin") var vin: String = "",
        @Json(name = "agreement") val agreement: Boolean = false,
        @Json(name = "description") val description: String = "",
        @Json(name = "level") val level: Level? = null,
        @Json(name = "otsId") val otsId: String = "",
        @Json(name = "techNoteId") val techNoteId: String = "",
        @Json(name = "title") val title: String = ""
)
