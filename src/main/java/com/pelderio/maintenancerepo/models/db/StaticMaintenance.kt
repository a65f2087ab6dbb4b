package com.pelderio.maintenancerepo.models.db

import unnamed.CacheTimestamped
import unnamed.DtoConvertible
import unnamed.EntityConvertible
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName

/**
 * Serves as both the cached database row and the network payload, so a JSON field rename changes
 * what is stored and what is parsed alike.
 */
@JsonClass(generateAdapter = true)
data class StaticMaintenance(
    @JsonName(name = "vin") var vin: String = "",
    @JsonName(name = "heading") var heading: String? = null,
    @JsonName(name = "vinLabel") var vinLabel: String? = null,
    @JsonName(name = "mileageUnit") var mileageUnit: String? = null,
    @JsonName(name = "yearsOfMaintenance") var yearsOfMaintenance: Int? = null,
    @JsonName(name = "maintenancesHeading") var maintenancesHeading: String? = null,
    @JsonName(name = "serviceCopy") var serviceCopy: String? = null,
    @JsonName(name = "maintenance") var maintenance: List<Maintenance> = listOf(),
    @JsonName(name = "operationsHeading") var operationsHeading: String? = null,
    @JsonName(name = "operations") var operations: List<String> = listOf(),
    @JsonName(name = "notes") var notes: List<String> = listOf(),
    @JsonName(name = "fluidsHeading") var fluidsHeading: String? = null,
    @JsonName(name = "fluidRecommendations") var fluidRecommendations: List<FluidRecommendation> = listOf(),
    @JsonName(name = "disclaimer") var disclaimer: String? = null,
    @JsonName(name = "fluidsDisclaimer") var fluidsDisclaimer: String? = null,
    override var lastUpdateCacheInMilli: Long = System.currentTimeMillis()
): DtoConvertible<StaticMaintenance>, EntityConvertible<StaticMaintenance>, CacheTimestamped {

    // helpers
    fun getNoteString(): String = notes.joinToString(separator = "\n")

    /**
     * Same object both ways, so conversion never resets lastUpdateCacheInMilli; only construction
     * stamps the current time.
     */
    override fun toDTO(): StaticMaintenance {
       return this
    }

    /**
     * Returns this same instance, not a copy; because every field is a var, changes made through
     * the entity also show in the DTO.
     */
    override fun toEntity(): StaticMaintenance {
        return this
    }
}
