/*
 * Battery inhibition status for one VIN, stamped for caching with the time the object was created,
 * and converted to an enum by toDTO.
 */
package renault.glue.kamareon.charge.data.models

import unnamed.CacheTimestamped
import unnamed.DtoConvertible
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class BatteryInhibitor(
    val vin: String = "",
    @Json(name = "lastUpdateTime")
    val lastUpdateTime: String? = null,
    @Json(name = "batteryInhibitorStatus")
    var batteryInhibitorStatus: Int? = 2,

    /**
     * Cache
     */
    override var lastUpdateCacheInMilli: Long = System.currentTimeMillis()
) : DtoConvertible<BatteryInhibitorStatusEnum>, CacheTimestamped {
    /**
     * Codes 0 and 1 map to the two blocked states, while 2, null and any other code such as 7 map
     * to CHARGE_NOT_BLOCKED.
     */
    override fun toDTO(): BatteryInhibitorStatusEnum = when (batteryInhibitorStatus) {
        0 -> BatteryInhibitorStatusEnum.CHARGE_BLOCKED
        1 -> BatteryInhibitorStatusEnum.NEXT_CHARGE_BLOCKED
        2 -> BatteryInhibitorStatusEnum.CHARGE_NOT_BLOCKED
        else -> BatteryInhibitorStatusEnum.CHARGE_NOT_BLOCKED
    }
}
