/*
 * Saves charge schedules: each item becomes a ChargeScheduleEntity that keeps its duration, the
 * list goes to chargeRepository, and the returned entities are turned back into ChargeScheduleItem
 * objects.
 */
package unnamed

import io.reactivex.Observable

class ChargeSchedulePlannerViewModel : SchedulePlannerViewModel2() {

    override fun postData(vin: String, items: List<ChargeScheduleItem>): Observable<List<ChargeScheduleItem>> {
        val entities = items.map {
            ChargeScheduleEntity(vin, it.id, it.activated, it.startTime, it.duration, it.dayInts)
        }

        return chargeRepository
            .postChargeSchedulePhase2(vin, entities)
            .map { it.map { entity -> ChargeScheduleItem.fromChargeEntity(entity) } }
    }

}
