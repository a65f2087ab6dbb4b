/*
 * Room access to a vehicle's stored car location. It is read by vin, and the insert replaces a
 * clashing row and returns its row id.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe

@Dao
interface CarLocationDao {
	@Query("SELECT * FROM CarLocationEntity WHERE vin = :vin")
	fun getCarLocationByVin(vin: String):Maybe<CarLocationEntity>

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insert(carLocation: CarLocationEntity) : Long

}
