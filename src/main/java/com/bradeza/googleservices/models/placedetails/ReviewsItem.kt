/*
 * Holds one review of a place with each property mapped to its snake_case JSON key. Every property
 * has an empty or zero default, so it can be built without arguments.
 */
package com.bradeza.googleservices.models.placedetails

import com.squareup.moshi.Json

data class ReviewsItem(
    @Json(name = "author_name")
    val authorName: String = "",
    @Json(name = "rating")
    val rating: Int = 0,
    @Json(name = "language")
    val language: String = "",
    @Json(name = "text")
    val text: String = "",
    @Json(name = "time")
    val time: Int = 0,
    @Json(name = "relative_time_description")
    val relativeTimeDescription: String = "",
)
