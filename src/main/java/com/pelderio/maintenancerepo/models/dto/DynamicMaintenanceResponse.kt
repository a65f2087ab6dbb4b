/*
 * Holds one vehicle's maintenance data: a vin, past and upcoming maintenance groups, and optional
 * string mileage fields, all defaulted so an instance can be built with no arguments.
 */
package com.pelderio.maintenancerepo.models.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DynamicMaintenanceResponse(
    var vin: String = "",
    var previousMaintenances: List<MaintenanceWrapperResponse> = arrayListOf(),
    var calculatedAnnualMileage: String? = null,
    var mileageSource: String? = null,
    var upcomingMaintenances: List<MaintenanceWrapperResponse> = arrayListOf(),
    var mileage: String? = null,
    var declaredAnnualMileage: String? = null,
    var mileageDate: String? = null
)
