/*
 * Implements ItemCacheRepository for the car's location: writes and reads go to CarLocationDao,
 * and fresh data comes from getCarLocation on the server API.
 */
package unnamed

import io.reactivex.Single
import renault.glue.kamareon.models.location.CarLocation
import java.util.concurrent.TimeUnit

/**
 * Cache repository for one vehicle's last known location; every read and write is scoped to the
 * vin given here.
 */
class CarLocationFetcher(private val vin: String,
                         private val kamereon2Service: Kamereon2Api,
                         private val carLocationDao: CarLocationDao) : ItemCacheRepository<CarLocationEntity, CarLocation> {

    /**
     * Five minutes expressed in milliseconds, 300000.
     */
    override val maxDelta = TimeUnit.MINUTES.toMillis(5)

    /**
     * The copy forces this fetcher's vin onto the stored row, whatever vin the entity carried.
     */
    override fun insertAllinDB(data: CarLocationEntity) =
            carLocationDao.insert(data.copy(vin = vin))

    override fun findAllFromDB() =
            carLocationDao.getCarLocationByVin(vin)

    override fun findAllFromServer(): Single<CarLocation> =
            kamereon2Service.getCarLocation(vin).map { it.getAttributes()!! }
}
