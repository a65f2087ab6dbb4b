/*
 * Booking settings with an optional URL that stays null when absent.
 */
package com.bradeza.configurator.central.model.configuration

data class Booking(
    val url: String? = null
)
