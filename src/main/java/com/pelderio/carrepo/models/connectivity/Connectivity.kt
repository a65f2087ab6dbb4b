/*
 * Holds a car gateway and a pairing method, either of which may be null.
 */
package com.pelderio.carrepo.models.connectivity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Connectivity(
    @Json(name = "carGateway")
    val carGateway: String?,
    @Json(name = "pairingMethod")
    val pairingMethod: String?
)
