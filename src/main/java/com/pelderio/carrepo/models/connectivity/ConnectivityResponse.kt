/*
 * Carries a required connected flag, a list of Connectivity entries, and optional service and
 * privacy-mode fields. Only connected, serviceStatus and serviceEndDate lack defaults. Every other
 * field falls back to an empty list, an empty string or false when it is not supplied.
 */
package com.pelderio.carrepo.models.connectivity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConnectivityResponse(
    @Json(name = "connected")
    val connected: Boolean,
    @Json(name = "connectivity")
    val connectivity: List<Connectivity> = ArrayList(),
    @Json(name = "serviceStatus")
    val serviceStatus: String?,
    @Json(name = "serviceEndDate")
    val serviceEndDate: String?,
    @Json(name = "services")
    val services: List<String>? = ArrayList(),
    @Json(name = "privacyModeStatus")
    val privacyModeStatus: String? = "",
    @Json(name = "privacyModeLastUpdate")
    val privacyModeLastUpdate: String? = "",
    @Json(name = "pbo")
    val pbo: Boolean? = false,
    @Json(name = "pboTimestamp")
    val pboTimestamp: String? = ""
)
