/*
 * Room access to a vehicle's HVAC status row. The read by vin completes empty when absent, and the
 * insert replaces a clashing row.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe

@Dao
interface HvacStatusDao {
    @Query("SELECT * FROM HvacStatus WHERE vin = :vin")
    fun getStatusByVin(vin: String): Maybe<HvacStatusEntity>

    @Insert( onConflict = OnConflictStrategy.REPLACE)
    fun  insert(hvacStatus: HvacStatusEntity) : Long
}
