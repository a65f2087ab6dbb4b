/*
 * Saves climate schedules: items become HvacScheduleEntity objects without a duration, go out
 * through kamereonRepository, and come back converted with ChargeScheduleItem.fromHvacEntity.
 */
package unnamed

import io.reactivex.Observable

class HvacSchedulePlannerViewModel : SchedulePlannerViewModel2() {

    override fun postData(vin: String, items: List<ChargeScheduleItem>): Observable<List<ChargeScheduleItem>> {
        val entities = items.map {
            HvacScheduleEntity(vin, it.id, it.activated, it.startTime, it.dayInts)
        }

        return kamereonRepository
            .postHvacSchedulePhase2(vin, entities)
            .map { it.map { entity -> ChargeScheduleItem.fromHvacEntity(entity) } }
    }

}
