/*
 * Holds one battery status reading with every field nullable and defaulting to null, and converts
 * it into a BatteryStatusEntity. BatteryStatusJsonAdapter reads and writes the same ten JSON keys.
 * toEntity copies only part of the reading: batteryTemperature, batteryCapacity,
 * batteryAvailableEnergy and chargingInstantaneousPower are dropped. Of the fields it keeps,
 * plugStatus and chargingStatus are mapped through lookups, and the result is stamped with the
 * conversion time.
 */
package renault.glue.kamareon.models.battery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import renault.glue.kamareon.models.battery.entity.ChargingStatus
import renault.glue.kamareon.models.battery.entity.PlugStatus
import unnamed.BatteryStatusEntity
import unnamed.EntityConvertible

@JsonClass(generateAdapter = true)
data class BatteryStatus(
        @Json(name = "timestamp")
        val timestamp: String? = null,
        @Json(name = "batteryLevel")
        val batteryLevel: Int? = null,
        @Json(name = "batteryTemperature")
        val batteryTemperature: Int? = null,
        @Json(name = "batteryAutonomy")
        val batteryAutonomy: Int? = null,
        @Json(name = "batteryCapacity")
        val batteryCapacity: Int? = null,
        @Json(name = "batteryAvailableEnergy")
        val batteryAvailableEnergy: Int? = null,
        @Json(name = "plugStatus")
        val plugStatus: Int? = null,
        @Json(name = "chargingStatus")
        val chargingStatus: Float? = null,
        @Json(name = "chargingRemainingTime")
        val chargingRemainingTime: Int? = null,
        @Json(name = "chargingInstantaneousPower")
        val chargingInstantaneousPower: Float? = null
) : EntityConvertible<BatteryStatusEntity> {
    /**
     * updateTime is the wall-clock time of this conversion, not of the reading; timestamp carries
     * the reported time.
     */
    override fun toEntity(): BatteryStatusEntity {
        return BatteryStatusEntity(
                batteryLevel = batteryLevel,
                chargingStatus = chargingStatus.let {
                    // This is a plain let, not ?.let, so a null chargingStatus reaches
                    // ChargingStatus.from as null, and that function decides the result.
                    ChargingStatus.from(it)
                },
                chargingRemainingTime = chargingRemainingTime,
                timestamp = timestamp,
                plugStatus = plugStatus.let {
                    // As above, a null plugStatus is passed straight to PlugStatus.from.
                    PlugStatus.from(it)
                },
                batteryAutonomy = batteryAutonomy,
                updateTime = System.currentTimeMillis()
        )
    }
}
