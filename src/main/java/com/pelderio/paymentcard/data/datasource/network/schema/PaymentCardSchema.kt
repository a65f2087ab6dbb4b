package com.pelderio.paymentcard.data.datasource.network.schema

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class for PaymentCard.
 * Params encoding is handled by Moshi which does JSON to data class mapping.
 */
@JsonClass(generateAdapter = true)
data class PaymentCardSchema(
    @field:Json(name = "cardId")
    val cardId: String? = null,

    @field:Json(name = "brand")
    val brand: String? = null,

    @field:Json(name = "conditionsApproval")
    val conditionsApproval: Boolean = false,

    @field:Json(name = "createdDate")
    val createdDate: String? = null,

    @field:Json(name = "expiryDate")
    val expiryDate: String? = null,

    @field:Json(name = "label")
    val label: String? = null,

    @field:Json(name = "lastModifiedDate")
    val lastModifiedDate: String? = null,

    @field:Json(name = "orderCode")
    val orderCode: String? = null,

    @field:Json(name = "source")
    val source: String? = null,

    @field:Json(name = "subBrand")
    val subBrand: String? = null
)
