package com.pelderio.carrepo.models.characteristics

import com.squareup.moshi.Json as JsonName

/**
 * Maps a JSON price entry; price and priceWT default to zero and currency to an empty string.
 */
data class PricesItem(

        @JsonName(name = "price") var price: Int = 0,
        @JsonName(name = "currency") var currency: String = "",
        @JsonName(name = "priceWT") var priceWT: Int = 0
)
