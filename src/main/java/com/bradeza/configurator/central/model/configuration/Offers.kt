/*
 * Two flags, car and user, each defaulting to false when absent.
 */
package com.bradeza.configurator.central.model.configuration

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Offers(
        val car: Boolean = false,
        val user: Boolean = false
)
