/*
 * Room data access for the cars table, giving the full-table and VIN reads in several RxJava
 * shapes. Flowable re-emits whenever the table changes, Single and Maybe read once, and
 * getCarsSimple blocks the calling thread.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.pelderio.carrepo.models.cars.Car
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface CarDao {

    @Query("SELECT * FROM cars")
    fun getCars(): Flowable<MutableList<Car>>

    @Query("SELECT * FROM cars")
    fun getCarsMaybe(): Maybe<MutableList<Car>>

    @Query("SELECT * FROM cars")
    fun getCarsSimple(): MutableList<Car>

    @Query("SELECT * FROM cars WHERE vin = :vin")
    fun getCarByVin(vin: String): Flowable<Car>

    /**
     * Room's Single fails with EmptyResultSetException when no row matches. Use findCarByVin when
     * the car may be absent.
     */
    @Query("SELECT * FROM cars WHERE vin = :vin")
    fun getCarByVinSingle(vin: String): Single<Car>

    /**
     * Completes without a value when no car has this VIN.
     */
    @Query("SELECT * FROM cars WHERE vin = :vin")
    fun findCarByVin(vin: String): Maybe<Car>

    @Insert
    fun insertAll(cars: List<Car>): List<Long?>

    @Update
    fun updateCar(vararg car: Car): Int

    @Query("DELETE FROM cars")
    fun deleteAllCars(): Int

    /**
     * Overwrites only the three mileage columns of the matching row, and a null argument clears
     * its column.
     */
    @Query("UPDATE cars SET mileage_info = :mileage, annual_mileage_info = :annualMileage, mileage_date = :mileageDate WHERE vin = :vin")
    fun updateCarMileage(vin: String, mileage: String?, annualMileage: String?, mileageDate: String?)


    /**
     * Returns the number of rows deleted, which is zero for an unknown VIN.
     */
    @Query("DELETE FROM cars WHERE vin = :vin")
    fun deleteCarByVIN(vin: String): Int

}
