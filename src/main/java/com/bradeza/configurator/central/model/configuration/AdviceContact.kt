/*
 * Contact settings for advices: display has no default and must be in the JSON, while the two URL
 * fields default to empty.
 */
package com.bradeza.configurator.central.model.configuration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdviceContact(
    @Json(name = "display")
    val display: Boolean,
    @Json(name = "urlType")
    val urlType: String = "",
    @Json(name = "url")
    val url: String = ""
)
