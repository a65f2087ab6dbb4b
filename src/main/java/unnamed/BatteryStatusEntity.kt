/*
 * Holds a cached battery snapshot for one vehicle, converts it to the BatteryStatus DTO and
 * decides whether an instant charge may be enabled. The cache timestamp property and updateTime
 * read and write the same stored value.
 */
package unnamed

import renault.glue.kamareon.models.battery.BatteryStatus
import renault.glue.kamareon.models.battery.entity.ChargingStatus
import renault.glue.kamareon.models.battery.entity.PlugStatus

data class BatteryStatusEntity(
    var vin: String = "",
    val batteryLevel: Int? = null,
    val chargingStatus: ChargingStatus? = null,
    val chargingRemainingTime: Int? = null,
    val timestamp: String? = null,
    val plugStatus: PlugStatus? = null,
    val batteryAutonomy: Int? = null,
    var updateTime: Long = 0,
) : DtoConvertible<BatteryStatus>, CacheTimestamped {
    override var lastUpdateCacheInMilli: Long
        get() = updateTime
        set(newTime) {
            updateTime = newTime
        }

    override fun toDTO(): BatteryStatus {
        return BatteryStatus(
            timestamp,
            batteryLevel,
            batteryAutonomy = batteryAutonomy,
            chargingStatus = chargingStatus?.status,
            chargingRemainingTime = chargingRemainingTime,
            plugStatus = plugStatus?.status
        )
    }

    fun isEnableChargeInstantAllowed(): Boolean {
        // Throws IllegalArgumentException when batteryLevel is null, before the plug or charge
        // state is checked. For example, a plugged, non-charging battery at level 99 gives true,
        // and at level 100 gives false.
        val level = requireNotNull(batteryLevel) { "battery Level is null" }
        return isPlugged() && !isCharging() && level < 100
    }

    fun isCharging() = chargingStatus == ChargingStatus.CHARGE_IN_PROGRESS

    private fun isPlugged() = plugStatus == PlugStatus.PLUGGED

    companion object
}
