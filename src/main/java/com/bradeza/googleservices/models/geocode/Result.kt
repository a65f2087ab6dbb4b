package com.bradeza.googleservices.models.geocode

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * One geocoding result, where the formatted address and place id are required, geometry may be
 * null, and both lists default to empty when not given.
 */
@JsonClass(generateAdapter = true)
data class Result(
    @Json(name = "address_components") val addressComponents: List<AddressComponent> = ArrayList(),
    @Json(name = "formatted_address") val formattedAddress: String,
    @Json(name = "geometry") val geometry: Geometry?,
    @Json(name = "place_id") val placeId: String,
    @Json(name = "types") val types: List<String> = ArrayList()
) {}
