/*
 * Holds a preferred dealer's name, id and created and modified date strings, all nullable and
 * defaulting to empty, named for Gson and marked for Moshi adapter generation.
 */
package com.pelderio.carrepo.models.cars

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreferredDealer(
    @SerializedName("dealerName") var dealerName: String? = "",
    @SerializedName("createdDate") var createdDate: String? = "",
    @SerializedName("lastModifiedDate") var lastModifiedDate: String? = "",
    @SerializedName("dealerId") var dealerId: String? = ""
)
