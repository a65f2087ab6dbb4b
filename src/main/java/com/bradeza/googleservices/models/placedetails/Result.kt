/*
 * Holds one place-details result as Moshi reads it from JSON, with each property bound to its
 * snake_case key by @Json and nested objects and lists typed by sibling model classes.
 */
package com.bradeza.googleservices.models.placedetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's code generation builds the adapter for this class at compile time. A key missing from
 * the JSON leaves a defaulted property at its default, such as an empty string or 0, while the
 * nested lists and objects are nullable so that a missing section can be represented as null.
 */
@JsonClass(generateAdapter = true)
data class Result(
    @Json(name = "utc_offset")
    val utcOffset: Int = 0,
    @Json(name = "formatted_address")
    val formattedAddress: String = "",
    @Json(name = "types")
    val types: List<String>?,
    @Json(name = "website")
    val website: String = "",
    @Json(name = "icon")
    val icon: String = "",
    @Json(name = "rating")
    val rating: Double = 0.0,
    @Json(name = "address_components")
    val addressComponents: List<AddressComponentsItem>?,
    @Json(name = "photos")
    val photos: List<PhotosItem>?,
    @Json(name = "url")
    val url: String = "",
    @Json(name = "reference")
    val reference: String = "",
    @Json(name = "user_ratings_total")
    val userRatingsTotal: Int = 0,
    @Json(name = "reviews")
    val reviews: List<ReviewsItem>?,
    @Json(name = "scope")
    val scope: String = "",
    @Json(name = "name")
    val name: String = "",
    @Json(name = "opening_hours")
    val openingHours: OpeningHours?,
    @Json(name = "geometry")
    val geometry: Geometry?,
    @Json(name = "vicinity")
    val vicinity: String = "",
    @Json(name = "id")
    val id: String = "",
    @Json(name = "adr_address")
    val adrAddress: String = "",
    @Json(name = "plus_code")
    val plusCode: PlusCode?,
    @Json(name = "formatted_phone_number")
    val formattedPhoneNumber: String = "",
    @Json(name = "international_phone_number")
    val internationalPhoneNumber: String = "",
    @Json(name = "place_id")
    val placeId: String = ""
)
