/*
 * Holds a price as Moshi reads it from JSON: currency, priceId, base and discounted amounts with
 * and without taxes, and a discounts list. Every property is nullable and defaults to null.
 */
package com.pelderio.maintenancerepo.models.dto.contactdto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Because discounts is List<Any?>, Moshi fills it with untyped values such as maps, strings,
 * Double numbers or nulls, not with instances of a model class.
 */
@JsonClass(generateAdapter = true)
data class Price(

    @Json(name = "currency")
    val currency: String? = null,

    @Json(name = "discountPrice")
    val discountPrice: Double? = null,

    @Json(name = "discountPriceWT")
    val discountPriceWT: Double? = null,

    @Json(name = "discountedPriceWithTaxes")
    val discountedPriceWithTaxes: Double? = null,

    @Json(name = "discountedPriceWithoutTaxes")
    val discountedPriceWithoutTaxes: Double? = null,

    @Json(name = "discounts")
    val discounts: List<Any?>? = null,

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
