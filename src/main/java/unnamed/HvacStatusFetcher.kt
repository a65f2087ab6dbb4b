/*
 * Backs the cached HVAC status of one vin: reads and writes go through HvacStatusDao, and fresh
 * reads come from the Kamereon API.
 */
package unnamed

import io.reactivex.Single
import renault.glue.kamareon.models.hvac.HvacStatus
import java.util.concurrent.TimeUnit

/**
 * Cache repository for one vehicle's climate (HVAC) status; every read and write is scoped to the
 * vin given here.
 */
class HvacStatusFetcher(private val vin: String,
                        private val hvacStatusDao: HvacStatusDao,
                        private val kamereon2Service: Kamereon2Api) : ItemCacheRepository<HvacStatusEntity, HvacStatus> {

    /**
     * Five minutes, that is 300 000 ms.
     */
    override val maxDelta = TimeUnit.MINUTES.toMillis(5)

    override fun insertAllinDB(data: HvacStatusEntity) =
            hvacStatusDao.insert(data.copy(vin = vin))

    override fun findAllFromDB() =
            hvacStatusDao.getStatusByVin(vin)

    override fun findAllFromServer(): Single<HvacStatus> =
            kamereon2Service.getHvacStatus(vin)
}
