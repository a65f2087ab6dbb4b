/*
 * Call center settings holding an optional list of channels, read through Moshi.
 */
package com.bradeza.configurator.central.model.configuration

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CallCenter(
    val channels: List<ChannelsItem>?
)
