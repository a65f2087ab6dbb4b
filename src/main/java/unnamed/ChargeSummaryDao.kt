/*
 * Room access to a vehicle's monthly charge summaries. It reads either the latest twelve months or
 * one given month, and inserts with replace on conflict.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single

@Dao
interface ChargeSummaryDao {

    /**
     * At most twelve rows, largest month first, as ordered by the stored type of month.
     */
    @Query("SELECT * FROM ChargeSummary WHERE vin = :vin ORDER BY month DESC LIMIT 12 ")
    fun getSummaryByVin(vin: String): Single<List<ChargeSummaryEntity>>

    /**
     * BETWEEN with date as both bounds acts as an equality test. Only rows whose month equals date
     * exactly are returned.
     */
    @Query("SELECT * FROM ChargeSummary WHERE vin = :vin AND month BETWEEN :date AND :date")
    fun getSummaryByVin(vin: String, date: String): Single<List<ChargeSummaryEntity>>

    @Insert( onConflict = OnConflictStrategy.REPLACE)
    fun insert(chargeSummaryEntity: ChargeSummaryEntity) : Long

    @Insert( onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(chargeSummaryEntities: List<ChargeSummaryEntity>)
}
