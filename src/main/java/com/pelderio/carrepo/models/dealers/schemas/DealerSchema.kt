package com.pelderio.carrepo.models.dealers.schemas

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName

/**
 * Wire model for one dealer record; birId, dealerId and type have no default, so a payload missing
 * any of them cannot be built, while every other field falls back to its default when absent. The
 * defaults are non-null, but the types stay nullable, so an explicit JSON null still yields null
 * and readers must handle both. The dacia and renault blocks default to null, so a dealer may
 * carry either brand, both or neither.
 */
@JsonClass(generateAdapter = true)
data class DealerSchema(
        @JsonName(name = "active")
        val active: Boolean? = false,
        @JsonName(name = "activities")
        val activities: List<String>? = listOf(),
        @JsonName(name = "address")
        val address: AddressSchema? = null,
        @JsonName(name = "birId")
        val birId: String,
        @JsonName(name = "blacklisted")
        val blacklisted: Boolean? = false,
        @JsonName(name = "codeNature")
        val codeNature: String? = "",
        @JsonName(name = "country")
        val country: String? = "",
        @JsonName(name = "dacia")
        val dacia: DealerBrandSchema? = null,
        @JsonName(name = "dealerActivities")
        val dealerActivities: List<DealerActivitiesItemSchema>? = listOf(),
        @JsonName(name = "dealerId")
        val dealerId: String,
        @JsonName(name = "dealerNature")
        val dealerNature: String? = "",
        @JsonName(name = "deliveryDistribution")
        val deliveryDistribution: Boolean? = false,
        @JsonName(name = "extendedAddress")
        val extendedAddress: String? = "",
        @JsonName(name = "geolocalization")
        val geolocalization: GeolocalizationSchema? = null,
        @JsonName(name = "locality")
        val locality: String? = "",
        @JsonName(name = "name")
        val name: String? = "",
        @JsonName(name = "postOfficeBox")
        val postOfficeBox: String? = "",
        @JsonName(name = "postalCode")
        val postalCode: String? = "",
        @JsonName(name = "receiveLead")
        val receiveLead: Boolean? = false,
        @JsonName(name = "regionalDirectorate")
        val regionalDirectorate: String? = "",
        @JsonName(name = "renault")
        val renault: DealerBrandSchema? = null,
        @JsonName(name = "shortName")
        val shortName: String? = "",
        @JsonName(name = "siteId")
        val siteId: String? = "",
        @JsonName(name = "streetAddress")
        val streetAddress: String? = "",
        @JsonName(name = "telephone")
        val telephone: TelephoneSchema? = null,
        @JsonName(name = "type")
        val type: String
)
