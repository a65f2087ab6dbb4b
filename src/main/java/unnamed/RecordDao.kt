/*
 * Room access that stores DealerEntity rows in the record table and reads one back by id.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import io.reactivex.Maybe

@Dao
interface RecordDao {

    @Insert
    fun insert(dealer: DealerEntity): Long

    /**
     * Completes empty when no record has this id.
     */
    @Query("SELECT * FROM record WHERE id= :id")
    fun fetchById(id: String?): Maybe<DealerEntity>

}
