/*
 * Request body carrying a new value, with op and path fields that default to replace and label so
 * callers need supply only the value.
 */
package com.pelderio.paymentcard.data.datasource.network.schema

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PatchLabelCardBodySchema (
    @Json(name = "value")
    val value: String,

    @Json(name = "op")
    val op: String = "replace",

    @Json(name = "path")
    val path: String = "label"
)
