/*
 * Holds one part of a geocoded address: its long and short names plus a list of type tags.
 */
package com.bradeza.googleservices.models.geocode

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressComponent(
    @Json(name = "long_name")
    val longName: String,
    @Json(name = "short_name")
    val shortName: String,
    @Json(name = "types")
    val types: List<String> = mutableListOf()
)
