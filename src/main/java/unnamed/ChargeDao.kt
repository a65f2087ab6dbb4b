package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single

@Dao
interface ChargeDao {

    @Query("SELECT * FROM Charge WHERE vin = :vin")
    fun getChargeByVin(vin: String): Single<List<ChargeEntity>>

    /**
     * A charge is kept if its start or its end lies in the inclusive range, so charges crossing
     * either bound are included.
     */
    @Query("SELECT * FROM Charge WHERE vin = :vin AND (startTimestampLong BETWEEN :from AND :to OR endTimestampLong BETWEEN :from AND :to) ")
    fun getChargeByVin(vin: String, from: Long, to: Long): Single<List<ChargeEntity>>

    @Insert( onConflict = OnConflictStrategy.REPLACE)
    fun insert(chargeEntity: ChargeEntity) : Long

    /**
     * Rows with a key that already exists are replaced, not duplicated.
     */
    @Insert( onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(chargeEntity: List<ChargeEntity>)
}
