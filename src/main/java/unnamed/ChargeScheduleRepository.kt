package unnamed

import io.reactivex.Maybe
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import renault.glue.kamareon.models.battery.phase2.Schedule

class ChargeScheduleRepository(private val vin: String,
                               private val chargeScheduleDao: ChargeScheduleDao,
                               private val chargeService: ChargeService,
                               private val forceRefreshEnabled: Boolean = false) : CacheRepository2<ChargeScheduleEntity, Schedule> {

    override val maxDelta = TimeUnit.MINUTES.toMillis(5)


    /**
     * Deletes this vin's schedules first so removed schedules don't linger after the insert.
     */
    override fun insertAllinDB(data: List<ChargeScheduleEntity>): List<Long> {
        //when using local cache we need to be sure we don't merge the whole data set.
        chargeScheduleDao.deleteScheduleByVin(vin)
        // Returns the ids from the insert; every row is forced to this repository's vin.
        return chargeScheduleDao.insertAll(data.map { it.copy(vin = vin) })
    }

    override fun findAllFromDB(): Maybe<List<ChargeScheduleEntity>> =
            chargeScheduleDao.getScheduleByVin(vin)

    /**
     * Missing data or attributes map to an empty schedule list.
     */
    override fun findAllFromServer(): Single<List<Schedule>> =
            chargeService.getChargeSchedulePhase2(vin)
                    .map { it.data?.attributes?.schedules ?: emptyList() }

    /**
     * Ignores the cached data; the constructor flag alone decides.
     */
    override fun forceRefresh(data: List<ChargeScheduleEntity>): Boolean = forceRefreshEnabled
}
