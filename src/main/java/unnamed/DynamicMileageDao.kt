/*
 * Room access to dynamic_mileage rows keyed by VIN. The insert returns the new row id, and both
 * deletes return how many rows were removed.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import io.reactivex.Single
import renault.glue.kamareon.models.mileage.DynamicMileage

@Dao
interface DynamicMileageDao {

    @Insert
    fun insert(mileage: DynamicMileage): Long

    /**
     * Room's Single fails when no row has this VIN.
     */
    @Query("SELECT * FROM dynamic_mileage WHERE vin = :vin")
    fun getByVin(vin: String): Single<DynamicMileage>

    @Delete
    fun delete(mileage: DynamicMileage): Int

    @Query("DELETE FROM dynamic_mileage WHERE vin = :vin")
    fun deleteByVin(vin: String): Int

}
