/*
 * Holds a maximum advice count and a picture, each with a default value.
 */
package com.bradeza.configurator.central.model.configuration

data class EcoAdviceElecConductItem(
    val maxAdviseNb: Int = 0,
    val picture: String = ""
)
