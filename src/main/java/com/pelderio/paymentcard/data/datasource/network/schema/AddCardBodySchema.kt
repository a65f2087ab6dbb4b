package com.pelderio.paymentcard.data.datasource.network.schema

import com.squareup.moshi.Json

/**
 * Body of the add-card call: the name the user gave the card.
 */
data class AddCardBodySchema(
    @field:Json(name = "label")
    val label: String
)
