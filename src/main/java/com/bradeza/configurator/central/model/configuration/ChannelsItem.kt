/*
 * Holds one channel's id, type and value, read from JSON by Moshi.
 */
package com.bradeza.configurator.central.model.configuration

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelsItem(
    val id: Int = 0,
    val type: String = "",
    val value: String = ""
)
