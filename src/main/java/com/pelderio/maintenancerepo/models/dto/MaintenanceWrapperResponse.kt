/*
 * Groups maintenance entries under a year and month, defaulting to zero and an empty list.
 */
package com.pelderio.maintenancerepo.models.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MaintenanceWrapperResponse(
    var year: Int = 0,
    var month: Int = 0,
    var maintenances: List<DynamicMaintenanceDTO> = arrayListOf()
)
