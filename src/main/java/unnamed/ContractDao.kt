/*
 * Room data access for Contract rows keyed by vin, with Rx Maybe reads and a refresh that replaces
 * every stored row for each vin in the incoming list.
 */
package unnamed

import io.reactivex.Maybe
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.pelderio.maintenancerepo.models.db.Contract

@Dao
interface ContractDao {

    @Query("SELECT * FROM contract WHERE vin = :vin")
    fun findAll(vin: String): Maybe<List<Contract>>

    @Insert
    fun insert(contract: Contract): Long

    @Insert
    fun insertAll(contracts: List<Contract>): List<Long>

    @Query("DELETE FROM contract WHERE vin = :vin")
    fun deleteAll(vin: String?): Int

    @Transaction
    fun refresh(contratList: List<Contract>) : List<Long> {
        // Each distinct vin is deleted once before the insert, inside one transaction, so a
        // failing insert rolls back the deletes too; stored vins absent from the list keep their
        // rows.
        val contratVinList = contratList.map { it.vin }.distinct().map { deleteAll(it) }
        return insertAll(contratList)
    }

}
