package unnamed

import io.reactivex.Maybe
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import renault.glue.kamareon.models.hvac.phase2.Schedule

class HvacScheduleRepository(private val vin: String,
                             private val hvacScheduleDao: HvacScheduleDao,
                             private val kamereon2APIService: Kamereon2Api,
                             private val forceRefreshEnabled: Boolean = false) : CacheRepository2<HvacScheduleEntity, Schedule> {

    override val maxDelta = TimeUnit.MINUTES.toMillis(5)


    /**
     * Deletes this vin's schedules first so removed schedules don't linger after the insert.
     */
    override fun insertAllinDB(data: List<HvacScheduleEntity>): List<Long> {
        //when using local cache we need to be sure we don't merge the whole data set.
        hvacScheduleDao.deleteScheduleByVin(vin)
        // Returns the ids from the insert; every row is forced to this repository's vin.
        return hvacScheduleDao.insertAll(data.map { it.copy(vin = vin) })
    }

    override fun findAllFromDB(): Maybe<List<HvacScheduleEntity>> =
            hvacScheduleDao.getScheduleByVin(vin)

    /**
     * Missing data or attributes map to an empty schedule list.
     */
    override fun findAllFromServer(): Single<List<Schedule>> =
            kamereon2APIService.getHvacSchedulePhase2(vin).map {
                it.data?.attributes?.schedules ?: emptyList()
            }

    /**
     * Ignores the cached data; the constructor flag alone decides.
     */
    override fun forceRefresh(data: List<HvacScheduleEntity>): Boolean = forceRefreshEnabled
}
