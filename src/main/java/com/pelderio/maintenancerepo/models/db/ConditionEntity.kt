/*
 * Holds optional start and end date strings, a maximum mileage and its unit, all null by default.
 */
package com.pelderio.maintenancerepo.models.db

import com.squareup.moshi.JsonClass
import com.google.gson.annotations.SerializedName

@JsonClass(generateAdapter = true)
data class ConditionEntity(
    @SerializedName("startDate") var startDate: String? = null,
    @SerializedName("endDate"  ) var endDate  : String? = null,
    @SerializedName("maximumMileage") var maximumMileage: Int? = null,
    @SerializedName("mileageUnit") var mileageUnit: String? = null
) {
    /**
     * Declared in the body, so the data-class equals, hashCode, toString and copy leave it out.
     */
    var id: Long? = null
}
