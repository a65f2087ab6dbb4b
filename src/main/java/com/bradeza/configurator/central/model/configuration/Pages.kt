package com.bradeza.configurator.central.model.configuration

import unnamed.JsonClass
import unnamed.JsonName

/**
 * The JSON key for ratingApplication is "rating_application"; all five fields are non-null.
 */
@JsonClass(generateAdapter = true)
data class Pages(
        val offers: Offers,
        val advices: Advices,
        @JsonName(name = "rating_application") val ratingApplication: RatingApplication,
        val car: Car,
        val faq: Faq
)
