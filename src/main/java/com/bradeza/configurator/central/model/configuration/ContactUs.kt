/*
 * Contact-us settings: display defaults to false, and both URL fields may be null.
 */
package com.bradeza.configurator.central.model.configuration

data class ContactUs(
    val display: Boolean = false,
    val urlType: String?,
    val url: String?
)
