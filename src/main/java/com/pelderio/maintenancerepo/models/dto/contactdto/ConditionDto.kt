/*
 * Condition dates and mileage limit read by ConditionDtoJsonAdapter; absent mileage fields keep
 * their non-null defaults, unlike the dates.
 */
package com.pelderio.maintenancerepo.models.dto.contactdto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConditionDto(
    @Json(name = "endDate")
    val endDate: String? = null,
    @Json(name = "startDate")
    val startDate: String? = null,
    @Json(name = "maximumMileage")
    val maximumMileage: Int? = 0,
    @Json(name = "mileageUnit")
    val mileageUnit: String? = ""
)
