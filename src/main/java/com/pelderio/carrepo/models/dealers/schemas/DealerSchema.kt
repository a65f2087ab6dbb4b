/*
 * Describes one dealer record read from JSON with Moshi, mapping each JSON key to the property of
 * the same name. Address, brand, geolocation, telephone and activity entries are parsed into their
 * own schema types.
 */
package com.pelderio.carrepo.models.dealers.schemas

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * Moshi generates this class's adapter at build time. birId, dealerId and type are non-null and
 * have no default, so parsing fails with a JsonDataException when any of them is absent or null.
 * Every other property takes its default (false, an empty string or list, or null) only when its
 * key is missing. An explicit JSON null still yields null for those properties.
 */
@JsonClass(generateAdapter = true)
data class DealerSchema(
        @Json(name = "active")
        val active: Boolean? = false,
        @Json(name = "activities")
        val activities: List<String>? = listOf(),
        @Json(name = "address")
        val address: AddressSchema? = null,
        @Json(name = "birId")
        val birId: String,
        @Json(name = "blacklisted")
        val blacklisted: Boolean? = false,
        @Json(name = "codeNature")
        val codeNature: String? = "",
        @Json(name = "country")
        val country: String? = "",
        @Json(name = "dacia")
        val dacia: DealerBrandSchema? = null,
        @Json(name = "dealerActivities")
        val dealerActivities: List<DealerActivitiesItemSchema>? = listOf(),
        @Json(name = "dealerId")
        val dealerId: String,
        @Json(name = "dealerNature")
        val dealerNature: String? = "",
        @Json(name = "deliveryDistribution")
        val deliveryDistribution: Boolean? = false,
        @Json(name = "extendedAddress")
        val extendedAddress: String? = "",
        @Json(name = "geolocalization")
        val geolocalization: GeolocalizationSchema? = null,
        @Json(name = "locality")
        val locality: String? = "",
        @Json(name = "name")
        val name: String? = "",
        @Json(name = "postOfficeBox")
        val postOfficeBox: String? = "",
        @Json(name = "postalCode")
        val postalCode: String? = "",
        @Json(name = "receiveLead")
        val receiveLead: Boolean? = false,
        @Json(name = "regionalDirectorate")
        val regionalDirectorate: String? = "",
        @Json(name = "renault")
        val renault: DealerBrandSchema? = null,
        @Json(name = "shortName")
        val shortName: String? = "",
        @Json(name = "siteId")
        val siteId: String? = "",
        @Json(name = "streetAddress")
        val streetAddress: String? = "",
        @Json(name = "telephone")
        val telephone: TelephoneSchema? = null,
        @Json(name = "type")
        val type: String
)
