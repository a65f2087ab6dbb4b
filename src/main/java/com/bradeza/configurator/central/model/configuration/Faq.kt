/*
 * FAQ settings: section and question limits and a picture, plus a nullable response list and
 * contact block.
 */
package com.bradeza.configurator.central.model.configuration

data class Faq(
    val maxSectionNb: Int = 0,
    val response: List<ResponseItem>?,
    val contact: ContactUs?,
    val picture: String = "",
    val maxQuestionNb: Int = 0
)
