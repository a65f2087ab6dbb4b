/*
 * Room access to a vehicle's charge mode row. The read by vin completes empty when absent, and
 * both inserts replace rows whose keys clash.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe

@Dao
interface ChargeModeDao {

    @Query("SELECT * FROM ChargeMode WHERE vin = :vin")
    fun getChargeModeByVin(vin: String): Maybe<ChargeModeEntity>

    @Insert( onConflict = OnConflictStrategy.REPLACE)
    fun insert(chargeModeEntity: ChargeModeEntity) : Long

    /**
     * Gives no row ids back, unlike insert.
     */
    @Insert( onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(chargeModeEntity: List<ChargeModeEntity>)
}
