/*
 * Describes one vehicle service visit as a data class that acts as its own JSON DTO and its own
 * entity. It is stamped with its creation time in lastUpdateCacheInMilli.
 */
package com.pelderio.maintenancerepo.models.db

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import unnamed.CacheTimestamped
import unnamed.DtoConvertible
import unnamed.EntityConvertible

/**
 * Vehicle service history.
 */
@JsonClass(generateAdapter = true)
data class ServiceHistory(
    var vin: String = "",
    @Json(name = "date")
    val date: Date? = null,
    @Json(name = "origin")
    val origin: String? = null,
    @Json(name = "title")
    val title: CodeLabeled? = null,
    @Json(name = "subTitle")
    val subTitle: CodeLabeled? = null,
    @Json(name = "items")
    val items: List<ServiceHistoryItem>? = null,
    @Json(name = "mileage")
    val mileage: Int? = null,
    @Json(name = "dealerId")
    val dealerId: String? = null,
    @Json(name = "underWarranty")
    val underWarranty: Boolean? = null,
    override var lastUpdateCacheInMilli: Long = System.currentTimeMillis(),
) : DtoConvertible<ServiceHistory>, EntityConvertible<ServiceHistory>, CacheTimestamped {

    /**
     * historyId is declared outside the constructor, so it is left out of equals, hashCode,
     * toString and copy.
     */
    var historyId: Int = 0

    /**
     * Returns this same instance rather than a converted copy, so both conversions share one
     * mutable object.
     */
    override fun toDTO() = this

    override fun toEntity() = this
}
