/*
 * Room access to the characteristics table, keyed by VIN. The list read is a Flowable that
 * re-emits on table changes, while the VIN lookup is a one-shot Maybe.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.pelderio.carrepo.models.characteristics.Characteristics
import io.reactivex.Flowable
import io.reactivex.Maybe

@Dao
interface CharacteristicsDao {

    @Query("SELECT * FROM characteristics")
    fun getCharacteristicss(): Flowable<List<Characteristics>>

    /**
     * Completes empty when no row has this VIN.
     */
    @Query("SELECT * FROM characteristics WHERE vin = :vin")
    fun getCharacteristicsByVin(vin: String): Maybe<Characteristics>

    @Insert
    fun insertAll(characteristics: List<Characteristics>): List<Long?>

    /**
     * Returns the row id of the inserted characteristics.
     */
    @Insert
    fun insertCharacteristics(characteristics: Characteristics?): Long

    @Update
    fun updateCharacteristicss(vararg characteristics: Characteristics?)

    @Query("DELETE FROM characteristics")
    fun deleteAllCharacteristicss(): Int

    /**
     * Returns how many rows were removed, zero when the VIN matches nothing.
     */
    @Query("DELETE FROM characteristics WHERE vin = :vin")
    fun deleteCharacteristicsByVIN(vin: String?): Int

}
