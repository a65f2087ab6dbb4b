/*
 * Room access to the per-day charge rows of a vehicle. It offers the same read by vin in two Rx
 * shapes, plus single and bulk inserts that replace rows whose keys clash.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface ChargeDayDao {

    @Query("SELECT * FROM ChargeDay WHERE vin = :vin")
    fun getChargeDayByVin(vin: String): Single<List<ChargeDayEntity>>

    /**
     * Same query as getChargeDayByVin. Only the Rx type differs.
     */
    @Query("SELECT * FROM ChargeDay WHERE vin = :vin")
    fun getChargeDayByVinMaybe(vin: String): Maybe<List<ChargeDayEntity>>

    @Insert( onConflict = OnConflictStrategy.REPLACE)
    fun insert(chargeDayEntity: ChargeDayEntity): Long

    /**
     * Returns one row id per entity, in list order.
     */
    @Insert( onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(chargeEntity: List<ChargeDayEntity>): List<Long>
}
