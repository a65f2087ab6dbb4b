/*
 * Models the HVAC status response and flattens it into an HvacStatusEntity; if the data or
 * attributes level is missing, hvacStatus and nextHvacStartDate are null.
 */
package renault.glue.kamareon.models.hvac

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.EntityConvertible
import unnamed.HvacStatusEntity

@JsonClass(generateAdapter = true)
data class HvacStatus (@Json(name = "data") val data: Data?) : EntityConvertible<HvacStatusEntity> {

    override fun toEntity(): HvacStatusEntity {
        val temperature = this.data?.attributes?.hvacStatus
        val nextHvacStartDate = this.data?.attributes?.nextHvacStartDate
        // The update time is stamped at conversion and is not read from the payload.
        val updatedAt = System.currentTimeMillis()
        return HvacStatusEntity(hvacStatus = temperature, nextHvacStartDate = nextHvacStartDate, updateTime = updatedAt)
    }
}
