/*
 * Gives an item cache one vehicle's battery inhibitor data. Reads and writes go through the Room
 * DAO, always keyed by the injected vin. Fresh values come from the charge service as a status
 * enum, a different type from the stored entity.
 */
package unnamed

import io.reactivex.Maybe
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Named
import renault.glue.kamareon.charge.data.models.BatteryInhibitor
import renault.glue.kamareon.charge.data.models.BatteryInhibitorStatusEnum

class BatteryInhibitorRepository2(
		@Named("vin") private val vin: String,
		private val batteryInhibitorDao: BatteryInhibitorDao,
		private val chargeService: ChargeService
) : ItemCacheRepository<BatteryInhibitor, BatteryInhibitorStatusEnum> {

	companion object {}

	/**
	 * Five minutes in milliseconds, 300000.
	 */
	override val maxDelta: Long = TimeUnit.MINUTES.toMillis(5)

	/**
	 * The copy stamps the injected vin, so the stored row is the one findAllFromDB reads back.
	 * Returns Room's row id.
	 */
	override fun insertAllinDB(data: BatteryInhibitor): Long = batteryInhibitorDao.insert(data.copy(vin = vin))

	override fun findAllFromDB(): Maybe<BatteryInhibitor> = batteryInhibitorDao.getBatteryInhibitorStatus(vin)

	override fun findAllFromServer(): Single<BatteryInhibitorStatusEnum> = chargeService.getBatteryInhibitorStatus(vin)

}
