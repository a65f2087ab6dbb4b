/*
 * Room data access for one StaticMaintenance per vin. Inserts use REPLACE, so a row with an
 * existing primary key overwrites the old one instead of failing.
 */
package unnamed

import io.reactivex.Maybe
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.pelderio.maintenancerepo.models.db.StaticMaintenance

@Dao
interface StaticMaintenanceDao {

    /**
     * The Maybe completes empty when no row matches; if several match, Room returns only the
     * first.
     */
    @Query("SELECT * FROM static_maintenance WHERE vin = :vin")
    fun findByVin(vin: String): Maybe<StaticMaintenance>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(maintenance: StaticMaintenance): Long

    /**
     * Accepts any number of entities and returns one row id for each, in argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg maintenance: StaticMaintenance): List<Long>

    @Delete
    fun delete(maintenance: StaticMaintenance): Int
}
