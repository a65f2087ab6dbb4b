/*
 * Groups the five page sections inside Konfig, all required; the JSON key rating_application maps
 * to ratingApplication.
 */
package com.bradeza.configurator.central.model.configuration

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class Pages(
        val offers: Offers,
        val advices: Advices,
        @Json(name = "rating_application") val ratingApplication: RatingApplication,
        val car: Car,
        val faq: Faq
)
