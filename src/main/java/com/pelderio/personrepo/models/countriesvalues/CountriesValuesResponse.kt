/*
 * Holds one country's reference code and its list of Values; every field defaults to empty, so
 * absent JSON keys still build an object.
 */
package com.pelderio.personrepo.models.countriesvalues

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountriesValuesResponse(
    @Json(name = "country")
    val country: String = "",
    @Json(name = "referenceCode")
    val referenceCode: String = "",
    @Json(name = "values")
    val values: List<Values> = ArrayList()
)
