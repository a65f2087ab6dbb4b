/*
 * Holds the optional list of ServiceHistory entries carried under the JSON key "services", null by
 * default when absent.
 */
package com.pelderio.maintenancerepo.models.dto

import com.pelderio.maintenancerepo.models.db.ServiceHistory
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceHistoryResponse(
    @Json(name = "services")
    val services: List<ServiceHistory>? = null
)
