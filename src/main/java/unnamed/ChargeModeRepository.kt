/*
 * Caches one vin's charge mode through ItemCacheRepository, stored by vin in ChargeModeDao and
 * fetched from ChargeService.
 */
package unnamed

import java.util.concurrent.TimeUnit
import renault.glue.kamareon.models.battery.ChargeMode

class ChargeModeRepository(private val vin: String,
                           private val chargeModeDao: ChargeModeDao,
                           private val chargeService: ChargeService) : ItemCacheRepository<ChargeModeEntity, ChargeMode> {

    override val maxDelta = TimeUnit.MINUTES.toMillis(5)


    /**
     * Copying with vin keeps the row findable by getChargeModeByVin.
     */
    override fun insertAllinDB(data: ChargeModeEntity) =
            chargeModeDao.insert(data.copy(vin = vin))

    override fun findAllFromDB() =
            chargeModeDao.getChargeModeByVin(vin)

    /**
     * Missing attributes throw inside map and fail the Single.
     */
    override fun findAllFromServer() =
            chargeService.getChargeMode(vin).map { it.getAttributes()!! }
}
