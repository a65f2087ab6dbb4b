/*
 * Converts charging and plug statuses to their numeric values and back, passing null through in
 * every direction.
 */
package unnamed

import renault.glue.kamareon.models.battery.entity.ChargingStatus
import renault.glue.kamareon.models.battery.entity.PlugStatus

class ChargeStatusMapper {
    fun fromChargingStatus(chargingStatus: ChargingStatus?): Float? = chargingStatus?.status

    /**
     * Matching uses exact float equality, so a value that equals no entry's status returns null.
     */
    fun floatToChargingStatus(status: Float?): ChargingStatus? = ChargingStatus.values().firstOrNull {
        it.status == status
    }

    fun fromPlugStatus(plugStatus: PlugStatus?): Int? = plugStatus?.status

    fun intToPlugStatus(status: Int?): PlugStatus? = PlugStatus.values().firstOrNull {
        // A null input never matches, so it returns null.
        status?.let { s -> it.status == s } == true
    }
}
