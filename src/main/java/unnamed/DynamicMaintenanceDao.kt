/*
 * Room data access for DynamicMaintenance rows keyed by vin, offering Rx Maybe reads, plain
 * inserts and a transactional refresh that swaps old rows for new ones per vin.
 */
package unnamed

import io.reactivex.Maybe
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.pelderio.maintenancerepo.models.db.DynamicMaintenance

@Dao
interface DynamicMaintenanceDao {

    @Query("SELECT * FROM dynamic_maintenance WHERE vin = :vin")
    fun findAll(vin: String): Maybe<List<DynamicMaintenance>>

    @Insert
    fun insert(dynamicMaintenance: DynamicMaintenance): Long

    @Insert
    fun insertAll(dynamicMaintenanceList: List<DynamicMaintenance>): List<Long>

    @Query("DELETE FROM dynamic_maintenance WHERE vin = :vin")
    fun deleteAll(vin: String?): Int

    @Transaction
    fun refresh(dynamicMaintenanceList: List<DynamicMaintenance>): List<Long> {
        // Example: rows with vins A, A and B trigger two deletes, for A and for B, and then one
        // insert of all three rows. Everything runs in one transaction, so a failed insert also
        // undoes the deletes.
        val vins = dynamicMaintenanceList.map { it.vin }.distinct().map { deleteAll(it) }
        return insertAll(dynamicMaintenanceList)
    }
}
