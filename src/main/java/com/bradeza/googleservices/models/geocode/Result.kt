package com.bradeza.googleservices.models.geocode

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName

/**
 * Only formatted_address and place_id are required; absent lists default to empty and geometry may
 * be null.
 */
@JsonClass(generateAdapter = true)
data class Result(
    @JsonName(name = "address_components") val addressComponents: List<AddressComponent> = ArrayList(),
    @JsonName(name = "formatted_address") val formattedAddress: String,
    @JsonName(name = "geometry") val geometry: Geometry?,
    @JsonName(name = "place_id") val placeId: String,
    @JsonName(name = "types") val types: List<String> = ArrayList()
) {}
