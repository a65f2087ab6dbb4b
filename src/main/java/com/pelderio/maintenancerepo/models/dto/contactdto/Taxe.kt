package com.pelderio.maintenancerepo.models.dto.contactdto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Representation of a Json object as a Kotlin data object.
 */
@JsonClass(generateAdapter = true)
data class Taxe(

    @Json(name = "taxCode")
    val taxCode: String? = null,

    @Json(name = "taxType")
    val taxType: String? = null,

    @Json(name = "taxValue")
    val taxValue: Double? = null,

    @Json(name = "value")
    val value: Double? = null,

    @Json(name = "valueType")
    val valueType: String? = null
)
