/*
 * Room access to a vehicle's row in battery_statuses2. The read by vin completes empty when there
 * is no row, and the insert replaces a clashing row.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe

@Dao
interface BatteryStatusDao {
    @Query("SELECT * FROM battery_statuses2 WHERE vin = :vin")
    fun getStatusByVin(vin: String): Maybe<BatteryStatusEntity>

    @Insert( onConflict = OnConflictStrategy.REPLACE)
    fun insert(batteryStatusEntity: BatteryStatusEntity) : Long
}
