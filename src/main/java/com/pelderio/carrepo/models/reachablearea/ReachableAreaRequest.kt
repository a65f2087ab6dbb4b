/*
 * Holds the JSON payload with the keys vin through egeo. Only vin has no default, so it is the one
 * property that a caller or a decoded JSON object must supply.
 */
package com.pelderio.carrepo.models.reachablearea

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReachableAreaRequest(
    @Json(name = "vin") val vin: String,
    @Json(name = "vcd") val vcd: String? = "",
    @Json(name = "initBatLvl") val initBatLvl: Int = 0,
    @Json(name = "temperature") val temperature: Int = 0,
    @Json(name = "extraPayLoad") val extraPayLoad: Int = 0,
    @Json(name = "longitude") val longitude: Double = 0.0,
    @Json(name = "latitude") val latitude: Double = 0.0,
    @Json(name = "geo") val geo: Boolean = false,
    @Json(name = "egeo") val egeo: Boolean = true
)
