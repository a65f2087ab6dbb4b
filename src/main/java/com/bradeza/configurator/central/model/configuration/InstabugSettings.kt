/*
 * Holds one required flag, enabled, read and written by InstabugSettingsJsonAdapter.
 */
package com.bradeza.configurator.central.model.configuration

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InstabugSettings(
        val enabled: Boolean
)
