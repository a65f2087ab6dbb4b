package com.bradeza.configurator.central.model.configuration

import com.squareup.moshi.JsonClass

/**
 * The API key and target of one server.
 */
@JsonClass(generateAdapter=true)
data class TargetApi (
    val apikey: String = "",
    val target: String = ""
)
