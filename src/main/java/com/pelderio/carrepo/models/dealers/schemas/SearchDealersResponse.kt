package com.pelderio.carrepo.models.dealers.schemas

import com.squareup.moshi.Json

/**
 * Answer of the dealers search (GET /commerce/v1/dealers): the dealers found around a position.
 */
data class SearchDealersResponse(
    @Json(name = "data")
    val data: List<DataItemSchema>? = null
)
