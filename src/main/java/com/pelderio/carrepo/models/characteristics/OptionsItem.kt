/*
 * Option entry mapped from JSON by Moshi, carrying its code, texts, a group and a list of
 * PricesItem prices.
 */
package com.pelderio.carrepo.models.characteristics

import com.squareup.moshi.Json

/**
 * Both the prices list and each of its elements are nullable.
 */
data class OptionsItem(

        @Json(name = "code") var code: String = "",
        @Json(name = "description") var description: String = "",
        @Json(name = "label") var label: String = "",
        @Json(name = "prices") var prices: List<PricesItem?>?,
        @Json(name = "group") var group: String = ""
)
