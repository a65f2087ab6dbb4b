package com.bradeza.configurator.central.model.configuration

import unnamed.JsonClass

/**
 * Each missing flag defaults to false when parsed.
 */
@JsonClass(generateAdapter = true)
data class Offers(
        val car: Boolean = false,
        val user: Boolean = false
)
