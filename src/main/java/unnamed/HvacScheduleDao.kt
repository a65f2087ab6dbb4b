/*
 * Room access to a vehicle's HVAC schedules in hvac_schedules. They are read as a list by vin,
 * inserted with replace on conflict, and deleted by vin.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe

@Dao
interface HvacScheduleDao {

    @Query("SELECT * FROM hvac_schedules WHERE vin = :vin")
    fun getScheduleByVin(vin: String): Maybe<List<HvacScheduleEntity>>

    @Insert( onConflict = OnConflictStrategy.REPLACE)
    fun insert(hvacScheduleEntity: HvacScheduleEntity) : Long

    /**
     * Row ids come back in list order.
     */
    @Insert( onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(hvacScheduleEntities: List<HvacScheduleEntity>) : List<Long>

    /**
     * A REPLACE insert leaves rows with other keys in place. Deleting by vin first lets a new list
     * fully take over.
     */
    @Query("DELETE FROM hvac_schedules WHERE vin = :vin")
    fun deleteScheduleByVin(vin: String)
}
