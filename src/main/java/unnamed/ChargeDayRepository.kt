/*
 * Caches the charge days of one vin through CacheRepository2. Rows are stored and read by vin, the
 * server schedule is converted with toChargeDays, and a constructor flag decides forced refreshes.
 */
package unnamed

import java.util.concurrent.TimeUnit
import renault.glue.kamareon.models.battery.ChargeDay

class ChargeDayRepository(private val vin: String,
                          private val chargeDao: ChargeDayDao,
                          private val chargeService: ChargeService,
                          private val forceRefreshEnabled: Boolean) : CacheRepository2<ChargeDayEntity, ChargeDay> {

    override val maxDelta = TimeUnit.MINUTES.toMillis(5)


    /**
     * Every entity is copied with this repository's vin before insertion, so the rows are found
     * again by getChargeDayByVinMaybe.
     */
    override fun insertAllinDB(data: List<ChargeDayEntity>) =
            chargeDao.insertAll(data.map { it.copy(vin = vin) })

    override fun findAllFromDB() =
            chargeDao.getChargeDayByVinMaybe(vin)

    /**
     * If data or attributes are missing, the result is an empty list, not an error.
     */
    override fun findAllFromServer() =
            chargeService.getChargeSchedule(vin)
                    .map { it.data?.attributes?.toChargeDays() ?: emptyList() }

    /**
     * Ignores the cached rows and returns only the constructor flag.
     */
    override fun forceRefresh(data: List<ChargeDayEntity>): Boolean = forceRefreshEnabled
}
