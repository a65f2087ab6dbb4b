/*
 * Pairs the charge mode and charge schedule resources; each getter yields null when its resource
 * or that resource's data is null.
 */
package unnamed

import com.pelderio.shared.facades.Resource

data class ChargeScheduleInfos(
    val chargeModeResource: Resource<ChargeModeEntity>?,
    val chargeScheduleResource: Resource<List<ChargeDayEntity>>?,
) {
    val chargeMode: ChargeModeEntity?
        get() = chargeModeResource?.data
    val chargeSchedule: List<ChargeDayEntity>?
        get() = chargeScheduleResource?.data
}
