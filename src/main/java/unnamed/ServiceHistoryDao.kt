/*
 * Room data access for ServiceHistory rows keyed by vin, with Rx Maybe reads and a transactional
 * refresh that replaces the stored rows for each vin in the input.
 */
package unnamed

import io.reactivex.Maybe
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.pelderio.maintenancerepo.models.db.ServiceHistory

@Dao
interface ServiceHistoryDao {

    @Query("SELECT * FROM service_history WHERE vin = :vin")
    fun findAll(vin: String): Maybe<List<ServiceHistory>>

    @Insert
    fun insert(serviceHistory: ServiceHistory): Long

    @Insert
    fun insertAll(services: List<ServiceHistory>): List<Long>

    @Query("DELETE FROM service_history WHERE vin = :vin")
    fun deleteAll(vin: String): Int

    @Transaction
    fun refresh(historyList: List<ServiceHistory>): List<Long> {
        // Here deleteAll takes a non-null vin, so each element's vin must be non-null. Deletes run
        // once per distinct vin and happen before the insert, within one transaction.
        val vins = historyList.map { it.vin}.distinct().map { deleteAll(it) }
        return insertAll(historyList)
    }
}
