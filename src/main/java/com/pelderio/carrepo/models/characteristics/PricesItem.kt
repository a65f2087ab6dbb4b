/*
 * Price entry mapped from JSON by Moshi; both numeric fields default to 0 and currency defaults to
 * empty.
 */
package com.pelderio.carrepo.models.characteristics

import com.squareup.moshi.Json

data class PricesItem(

        @Json(name = "price") var price: Int = 0,
        @Json(name = "currency") var currency: String = "",
        @Json(name = "priceWT") var priceWT: Int = 0
)
