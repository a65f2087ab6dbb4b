/*
 * Request body naming a favourite dealer; every field has a default, so a field left out of the
 * JSON takes its constructor value, brand becoming ACME.
 */
package com.pelderio.carrepo.models.dealers.favorites

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class PostDealerPayload(
    @Json(name = "dealerName") val dealerName: String = "",
    @Json(name = "dealerId") val dealerId: String = "",
    @Json(name = "updateAllDealers") val updateAllDealers: Boolean = false,
    @Json(name = "brand") val brand: String = "ACME"
)
