/*
 * Room access to a vehicle's charge schedules in charge_schedules. They are read as a list by vin,
 * inserted with replace on conflict, and deleted by vin.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe

@Dao
interface ChargeScheduleDao {

    @Query("SELECT * FROM charge_schedules WHERE vin = :vin")
    fun getScheduleByVin(vin: String): Maybe<List<ChargeScheduleEntity>>

    @Insert( onConflict = OnConflictStrategy.REPLACE)
    fun insert(chargeScheduleEntity: ChargeScheduleEntity) : Long

    /**
     * Row ids come back in list order.
     */
    @Insert( onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(chargeScheduleEntities: List<ChargeScheduleEntity>)  : List<Long>

    /**
     * REPLACE only overwrites rows whose keys clash. Stale schedules left out of a new list
     * therefore stay unless this delete runs before insertAll.
     */
    @Query("DELETE FROM charge_schedules WHERE vin = :vin")
    fun deleteScheduleByVin(vin: String)
}
