package com.pelderio.paymentcard.data.datasource.network.schema

import com.squareup.moshi.Json

/**
 * Body of one add-card poll; cardId is set once the card is registered.
 */
data class AddCardResponseSchema(
    @field:Json(name = "cardId")
    val cardId: String? = null
)
