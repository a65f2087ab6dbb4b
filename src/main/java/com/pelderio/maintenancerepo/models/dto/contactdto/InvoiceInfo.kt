/*
 * Two optional text fields that Moshi maps to JSON keys of the same names, both defaulting to
 * null.
 */
package com.pelderio.maintenancerepo.models.dto.contactdto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvoiceInfo(

    @Json(name = "ratePlan")
    val ratePlan: String? = null,

    @Json(name = "ratePlanCharge")
    val ratePlanCharge: String? = null
)
