/*
 * Holds one decoded distance-matrix response: a status string plus optional origin address,
 * destination address and row lists, which default to empty or null when absent.
 */
package com.bradeza.googleservices.models.distancematrix

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DistanceMatrix(

    @Json(name = "status")
    val status: String = "",

    @Json(name = "origin_addresses")
    val originAddresses: List<String>? = null,

    @Json(name = "destination_addresses")
    val destinationAddresses: List<String>? = null,

    @Json(name = "rows")
    val rows: List<Rows>? = null
)
