/*
 * Room access to stored offers. Rows with isPersonal 0 belong to a vehicle and rows with 1 belong
 * to a person, both keyed by the sub column.
 */
package unnamed

import io.reactivex.Maybe
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.bradeza.torvaza.models.Offer

@Dao
interface OfferDao {

    /**
     * Returns the new row ids in input order.
     */
    @Insert
    fun insertAll(offers: List<Offer>): List<Long>

    @Query("select * from offer where sub = :id AND isPersonal = 0")
    fun getCarOffers(id: String): Maybe<List<Offer>>

    @Query("select * from offer where sub = :id AND isPersonal = 1")
    fun getUserOffers(id: String): Maybe<List<Offer>>

    @Query("delete from offer where sub = :personId AND isPersonal = 1")
    fun deleteOfferByPersonId(personId: String): Int

    @Query("delete from offer where sub = :vin AND isPersonal = 0")
    fun deleteOfferByVin(vin: String): Int
}
