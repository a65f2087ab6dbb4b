package com.pelderio.carrepo.models.dealers.favorites

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName

/**
 * An absent field takes its default, so brand becomes "ACME" when missing.
 */
@JsonClass(generateAdapter = true)
data class PostDealerPayload(
    @JsonName(name = "dealerName") val dealerName: String = "",
    @JsonName(name = "dealerId") val dealerId: String = "",
    @JsonName(name = "updateAllDealers") val updateAllDealers: Boolean = false,
    @JsonName(name = "brand") val brand: String = "ACME"
)
