package com.pelderio.paymentcard.data.datasource.network.schema

import com.squareup.moshi.Json

/**
 * Order code and hosted payment page URL of one card registration.
 */
data class AddCardUrlsSchema(
    @field:Json(name = "orderCode")
    val orderCode: String,

    @field:Json(name = "worldPayWebViewUrl")
    val worldPayWebViewUrl: String
)
