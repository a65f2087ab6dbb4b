/*
 * Holds one maintenance entry with optional label, group, date and vehicle identifier, plus a
 * cache timestamp that defaults to creation time. The same object serves as both its DTO form and
 * its entity form.
 */
package com.pelderio.maintenancerepo.models.db

import unnamed.CacheTimestamped
import unnamed.DtoConvertible
import unnamed.EntityConvertible
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class DynamicMaintenance(
    var code: String = "",
    var label: String? = null,
    var group: String? = null,
    var date: Date? = null,
    var vin: String? = null,
    override var lastUpdateCacheInMilli: Long = System.currentTimeMillis(),
) : DtoConvertible<DynamicMaintenance>, EntityConvertible<DynamicMaintenance>, CacheTimestamped {

    // Kept out of the constructor, so equals, hashCode, copy and toString ignore it
    var maintenanceId: Int = 0

    /**
     * Both conversions return this same instance, so any change made through the result also
     * changes the source object.
     */
    override fun toDTO(): DynamicMaintenance {
        return this
    }

    override fun toEntity(): DynamicMaintenance {
        return this
    }
}
