/*
 * Binds battery status for one vin to an ItemCacheRepository. The local copy is read and written
 * by vin through BatteryStatusDao, and the remote copy comes from Kamereon2Api with its attributes
 * unwrapped.
 */
package unnamed

import io.reactivex.Single
import java.util.concurrent.TimeUnit
import renault.glue.kamareon.models.battery.BatteryStatus

class BatteryStatusRepository(private val vin: String,
                              private val kamereon2Service: Kamereon2Api,
                              private val batteryStatusDao: BatteryStatusDao) : ItemCacheRepository<BatteryStatusEntity, BatteryStatus> {

    /**
     * Five minutes in milliseconds, 300000.
     */
    override val maxDelta = TimeUnit.MINUTES.toMillis(5)


    /**
     * Stamping vin on the copy makes the stored row match the vin that findAllFromDB queries.
     */
    override fun insertAllinDB(data: BatteryStatusEntity) =
            batteryStatusDao.insert(data.copy(vin = vin))

    override fun findAllFromDB() =
            batteryStatusDao.getStatusByVin(vin)

    /**
     * A response without attributes throws inside map, so the Single fails instead of emitting
     * null.
     */
    override fun findAllFromServer(): Single<BatteryStatus> =
            kamereon2Service
                    .getBatteryStatus(vin).map { it.getAttributes()!! }

}
