package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single

@Dao
interface ChargeDao {

    @Query("SELECT * FROM charges WHERE vin = :vin")
    fun getChargeByVin(vin: String): Single<List<ChargeEntity>>

    /**
     * A charge is kept if its start lies in the inclusive range, as the month summaries count
     * charges by their start; the newest start comes first.
     */
    @Query("SELECT * FROM charges WHERE vin = :vin AND startDateTimeStamp >= :from AND startDateTimeStamp <= :to ORDER BY startDateTimeStamp DESC")
    fun getChargeByVin(vin: String, from: Long, to: Long): Single<List<ChargeEntity>>

    @Insert( onConflict = OnConflictStrategy.REPLACE)
    fun insert(chargeEntity: ChargeEntity) : Long

    /**
     * Rows with a key that already exists are replaced, not duplicated.
     */
    @Insert( onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(chargeEntity: List<ChargeEntity>)
}
