/*
 * A price record with a currency string, priceId and four nullable Double amounts, mapped by Moshi
 * to JSON keys that match the property names; every field defaults to null.
 */
package com.pelderio.maintenancerepo.models.dto.contactdto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OriginalPrice(

    @Json(name = "currency")
    val currency: String? = null,

    @Json(name = "price")
    val price: Double? = null,

    @Json(name = "priceId")
    val priceId: String? = null,

    @Json(name = "priceWT")
    val priceWT: Double? = null,

    @Json(name = "priceWithTaxes")
    val priceWithTaxes: Double? = null,

    @Json(name = "priceWithoutTaxes")
    val priceWithoutTaxes: Double? = null
)
