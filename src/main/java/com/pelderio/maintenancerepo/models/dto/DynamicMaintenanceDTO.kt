/*
 * Every property has a default, letting the JSON adapter start from an empty instance and copy
 * parsed values over it.
 */
package com.pelderio.maintenancerepo.models.dto

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class DynamicMaintenanceDTO (
    var code  : String = "",
    var label : String? = null,
    var group : String? = null,
    var date  : Date? = null
)
