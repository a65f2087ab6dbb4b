/*
 * Holds one contract record and converts it to a ContractDto. The record carries Gson field names
 * and a Moshi-generated adapter. Status codes read through fromString become a ContractState, and
 * a missing or unmatched code ends as ENDED. lastUpdateCacheInMilli is set to the current time
 * whenever an instance is built without an explicit value, which includes the blank instance the
 * JSON adapter creates.
 */
package com.pelderio.maintenancerepo.models.db

import com.pelderio.maintenancerepo.models.dto.contactdto.ContractDto
import com.squareup.moshi.JsonClass
import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.HashMap
import unnamed.CacheTimestamped
import unnamed.ConditionMapper
import unnamed.DtoConvertible

@JsonClass(generateAdapter = true)
data class Contract (

    var vin: String? = null,

    @SerializedName("type") var type: String? = null,

    @SerializedName("contractId") var contractId: String? = null,

    @SerializedName("code") var code: String = "",

    @SerializedName("group") var group: String? = null,

    @SerializedName("durationMonths") var durationMonths: Int? = 0,

    @SerializedName("startDate") var startDate: Date? = null,

    @SerializedName("endDate") var endDate: Date? = null,

    @SerializedName("status") var status: ContractState? = null,

    @SerializedName("statusLabel") var statusLabel: String? = null,

    @SerializedName("description") var description: String? = null,

    @SerializedName("imageUrl") var imageUrl: String? = null,

    @SerializedName("marketingTeaser") var marketingTeaser: String? = null,

    @SerializedName("conditions") var conditions: List<ConditionEntity>? = null,

    override var lastUpdateCacheInMilli: Long = System.currentTimeMillis()

) : DtoConvertible<ContractDto>, CacheTimestamped {

    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it, and the
     * JSON adapter has to assign it after copying.
     */
    var id: Long? = null

    /**
     * vin, imageUrl, marketingTeaser and lastUpdateCacheInMilli are not passed to the DTO. A null
     * status becomes the text "null" through the nullable toString.
     */
    override fun toDTO() = ContractDto(
        contractId = this.contractId,
        type = this.type,
        code = this.code,
        group = this.group,
        durationMonths = this.durationMonths,
        startDate = this.startDate,
        endDate = this.endDate,
        status = this.status.toString(),
        statusLabel = this.statusLabel,
        description = this.description,
        conditions = ConditionMapper.convertToConditionDto(this.conditions),
    )

    /**
     * Each code matches both the constant name and its serialized name, so the Gson name, the
     * Moshi name and the fromString key are the same.
     */
    enum class ContractState(val code: String) {
        @SerializedName(value = "ACTIVE")
        ACTIVE(code = "ACTIVE"),

        @SerializedName(value = "PENDING")
        PENDING(code = "PENDING"),

        @SerializedName(value = "ENDED")
        ENDED(code = "ENDED"),

        @SerializedName(value = "CANCELLED")
        CANCELLED(code = "CANCELLED");

        companion object {
            /**
             * Filled once, when the companion object is initialised, with one entry per constant
             * keyed by its code.
             */
            private val stringToEnum: MutableMap<String, ContractState> = HashMap()

            init {
                for (value in values()) {
                    stringToEnum[value.code] = value
                }
            }

            // Missing or unknown codes fall back to ENDED.
            fun fromString(string: String?): ContractState {
                // The lookup is exact and case-sensitive. For example, "PENDING" gives PENDING,
                // while "pending" and null both give ENDED.
                if (string != null) {
                    stringToEnum[string]?.let { return it }
                }
                return ENDED
            }
        }
    }

}
