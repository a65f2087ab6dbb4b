/*
 * Holds one vehicle's static maintenance content, keyed by vin, as a Moshi-serializable data class
 * that acts as its own DTO and entity. Both conversions return this same instance, so changes made
 * through either view show up in the other. The cache timestamp defaults to the time of
 * construction.
 */
package com.pelderio.maintenancerepo.models.db

import unnamed.CacheTimestamped
import unnamed.DtoConvertible
import unnamed.EntityConvertible
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * The generated adapter applies the constructor defaults for absent keys, so a payload without
 * lastUpdateCacheInMilli is stamped with the decode time.
 */
@JsonClass(generateAdapter = true)
data class StaticMaintenance(
    @Json(name = "vin") var vin: String = "",
    @Json(name = "heading") var heading: String? = null,
    @Json(name = "vinLabel") var vinLabel: String? = null,
    @Json(name = "mileageUnit") var mileageUnit: String? = null,
    @Json(name = "yearsOfMaintenance") var yearsOfMaintenance: Int? = null,
    @Json(name = "maintenancesHeading") var maintenancesHeading: String? = null,
    @Json(name = "serviceCopy") var serviceCopy: String? = null,
    @Json(name = "maintenance") var maintenance: List<Maintenance> = listOf(),
    @Json(name = "operationsHeading") var operationsHeading: String? = null,
    @Json(name = "operations") var operations: List<String> = listOf(),
    @Json(name = "notes") var notes: List<String> = listOf(),
    @Json(name = "fluidsHeading") var fluidsHeading: String? = null,
    @Json(name = "fluidRecommendations") var fluidRecommendations: List<FluidRecommendation> = listOf(),
    @Json(name = "disclaimer") var disclaimer: String? = null,
    @Json(name = "fluidsDisclaimer") var fluidsDisclaimer: String? = null,
    override var lastUpdateCacheInMilli: Long = System.currentTimeMillis()
): DtoConvertible<StaticMaintenance>, EntityConvertible<StaticMaintenance>, CacheTimestamped {

    // helpers
    fun getNoteString(): String = notes.joinToString(separator = "\n")

    /**
     * Returns the receiver, not a copy, so callers share its mutable var fields.
     */
    override fun toDTO(): StaticMaintenance {
       return this
    }

    /**
     * Also returns the receiver, so the entity and the DTO are the same object.
     */
    override fun toEntity(): StaticMaintenance {
        return this
    }
}
