/*
 * Holds brand and vin strings, both nullable and each defaulting to an empty string when not
 * supplied.
 */
package com.pelderio.carrepo.models.dealers.write

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class OwnedVehicleSchema (
    @Json(name = "brand") val brand: String? = "",
    @Json(name = "vin") val vin: String? = "",
)
