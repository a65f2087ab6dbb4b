/*
 * Holds a maximum advice count and a picture, both with empty defaults.
 */
package com.bradeza.configurator.central.model.configuration

data class AccelerationAdviseItem(
    val maxAdviseNb: Int = 0,
    val picture: String = ""
)
