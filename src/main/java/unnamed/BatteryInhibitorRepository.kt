/*
 * Wraps ChargeDataRepository's battery inhibitor lookup and maps each integer status through
 * BatteryInhibitorStatusEnum.fromInt; a null status becomes null, with no default.
 */
package unnamed

import renault.glue.kamareon.charge.data.models.BatteryInhibitorStatusEnum

class BatteryInhibitorRepository(
    val chargeRepository: ChargeDataRepository
) {
    fun getBatteryInhibitorStatus(vin: String, useCache: Boolean) =
        chargeRepository.getBatteryInhibitorStatus(vin, useCache).map { batteryInhibitor ->
            batteryInhibitor.batteryInhibitorStatus?.let { status -> BatteryInhibitorStatusEnum.fromInt(status) }
        }
}
