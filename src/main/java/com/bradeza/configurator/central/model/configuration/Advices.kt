/*
 * Advice settings: section and question limits, a picture, contact details and optional response
 * items.
 */
package com.bradeza.configurator.central.model.configuration

data class Advices(
    val maxSectionNb: Int = 0,
    val response: List<ResponseItem>?,
    val contact: AdviceContact,
    val picture: String = "",
    val maxQuestionNb: Int = 0
)
