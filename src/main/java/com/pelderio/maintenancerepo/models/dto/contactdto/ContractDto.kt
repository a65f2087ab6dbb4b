/*
 * Carries one contract as parsed from JSON, with every field optional. toEntity turns it into a
 * Contract entity: it resolves the status string through ContractState, picks an image URL and a
 * teaser out of the nested commercial info, and passes the condition list to ConditionMapper.
 */
package com.pelderio.maintenancerepo.models.dto.contactdto

import com.pelderio.maintenancerepo.models.db.Contract
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import unnamed.ConditionMapper
import unnamed.EntityConvertible

@JsonClass(generateAdapter = true)
data class ContractDto(
    @param:Json(name = "code") val code: String? = null,
    @param:Json(name = "commercialInfo") val commercialInfo: CommercialInfo? = null,
    @param:Json(name = "conditions") val conditions: List<ConditionDto>? = null,
    @param:Json(name = "contractId") val contractId: String? = null,
    @param:Json(name = "description") val description: String? = null,
    @param:Json(name = "durationMonths") val durationMonths: Int? = null,
    @param:Json(name = "endDate") val endDate: Date? = null,
    @param:Json(name = "group") val group: String? = null,
    @param:Json(name = "startDate") val startDate: Date? = null,
    @param:Json(name = "status") val status: String? = null,
    @param:Json(name = "statusLabel") val statusLabel: String? = null,
    @param:Json(name = "type") val type: String? = null
) : EntityConvertible<Contract> {

    override fun toEntity(): Contract {

        val state = Contract.ContractState.fromString(status)

        // Follows the first asset's first rendition; a null at any step or an empty list yields a
        // null image URL.
        val renditionUrl = this.commercialInfo?.assets?.firstOrNull()?.renditions?.firstOrNull()?.url
        val teaser = this.commercialInfo?.marketingTeaser

        // The raw conditions list, possibly null, is handed over unchanged for conversion.
        val listConditionEntity = ConditionMapper.convertToConditionEntity(this.conditions)

        // Fields copy straight across except code, which becomes an empty string when absent, and
        // the status, image and teaser derived above.
        return Contract(
            contractId = this.contractId,
            type = this.type,
            code = this.code ?: "",
            group = this.group,
            durationMonths = this.durationMonths,
            startDate = this.startDate,
            endDate = this.endDate,
            status = state,
            statusLabel = this.statusLabel,
            description = this.description,
            imageUrl = renditionUrl,
            marketingTeaser = teaser,
            conditions = listConditionEntity
        )
    }
}
