/*
 * Holds one service history entry, made of a name, a warranty flag and a cost, which Moshi reads
 * and writes through ServiceHistoryItemJsonAdapter.
 */
package com.pelderio.maintenancerepo.models.db

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceHistoryItem(
    @Json(name = "name") val name: String,
    @Json(name = "underWarranty") val underWarranty: Boolean,
    @Json(name = "cost") val cost: Double
)
