package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe

@Dao
interface CarLocationDao {
	/**
	 * Completes empty when no location is stored for the VIN.
	 */
	@Query("SELECT * FROM CarLocation2 WHERE vin = :vin")
	fun getCarLocationByVin(vin: String):Maybe<CarLocation2>

	/**
	 * REPLACE keeps one location per key, so each insert overwrites the previous one.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insert(carLocation: CarLocation2) : Long

}
