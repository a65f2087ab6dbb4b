/*
 * Room data-access methods for the payment_card table, using RxJava types for writes and counts
 * and LiveData for the card list.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface PaymentCardDao {

    /**
     * A card whose card_id already exists is overwritten, not duplicated.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(paymentCards: List<PaymentCardEntity>): Completable

    @Update
    fun updatePaymentCardList(paymentCards: List<PaymentCardEntity>): Completable

    /**
     * Runs synchronously on the calling thread and returns the number of rows removed.
     */
    @Query("DELETE FROM payment_card")
    fun deleteAll(): Int

    @Query("DELETE FROM payment_card where card_id = :cardId")
    fun deletePaymentCardById(cardId: String): Single<Int>

    /**
     * last_modified is a text column, so newest-first here means descending string order.
     */
    @Query("SELECT * FROM payment_card order by last_modified DESC")
    fun getAll(): LiveData<List<PaymentCardEntity>>

    @Query("SELECT COUNT(*) FROM payment_card")
    fun count(): Single<Int>

    @Query("UPDATE payment_card SET label = :label WHERE card_id = :cardId")
    fun updateLabel(cardId: String, label: String): Completable
}
