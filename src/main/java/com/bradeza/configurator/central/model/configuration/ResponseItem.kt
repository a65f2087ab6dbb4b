/*
 * Holds one URL and its type for a section and question number.
 */
package com.bradeza.configurator.central.model.configuration

data class ResponseItem(
    val urlType: String = "",
    val idSection: Int = 0,
    val idQuestion: Int = 0,
    val url: String = ""
)
