/*
 * Room access to one vehicle's battery inhibitor row, read by vin and written with replace on
 * conflict.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe
import renault.glue.kamareon.charge.data.models.BatteryInhibitor

@Dao
interface BatteryInhibitorDao {
	/**
	 * Completes empty when no row matches the vin.
	 */
	@Query("SELECT * FROM battteryinhibitor WHERE vin = :vin")
	fun getBatteryInhibitorStatus(vin: String): Maybe<BatteryInhibitor>

	@Insert( onConflict = OnConflictStrategy.REPLACE)
	fun insert(batteryInhibitorResponse: BatteryInhibitor) : Long
}
