/*
 * Joins the remote card service with the DAO: the table backs retrieve and count, while update,
 * delete and the label change go to the server first and then to the table.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.pelderio.paymentcard.data.datasource.network.schema.AddCardBodySchema
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class PaymentCardRepository constructor(
    private val paymentCardService: PaymentCardRemoteDataSource,
    private val paymentCardDao: PaymentCardDao,
) {

    fun retrieve(): LiveData<List<PaymentCard>> {
        return Transformations.map(
            paymentCardDao.getAll(),
            CardIdFilter()
        )
    }

    /**
     * Fetch errors propagate, but a failed deleteAll or insertAll yields an empty list; on success
     * the fetched cards are returned unfiltered.
     */
    fun update(): Single<List<PaymentCard>> {
        return paymentCardService.fetchPaymentCard()
            .map(ToEntityMapper())
            .flatMap { paymentCardsEntity ->
                Completable.fromAction { paymentCardDao.deleteAll() }
                    .andThen(paymentCardDao.insertAll(paymentCardsEntity))
                    .toSingleDefault(paymentCardsEntity.map(PaymentCardEntity::toDomain))
                    .onErrorResumeNext(Single.just(emptyList()))
            }
    }

    /**
     * The local row is removed only after the server delete completes; NoOpAction is just the
     * value flatMap needs, and a zero-row delete fails.
     */
    fun delete(cardId: String): Single<Int> {
        return paymentCardService.deletePaymentCard(cardId)
            .toSingleDefault(NoOpAction())
            .flatMap { paymentCardDao.deletePaymentCardById(cardId) }
            .map(PositiveCountCheck())
    }

    fun count(): Single<CountResponse> {
        return paymentCardDao.count().map(CountResponseMapper())
    }

    /**
     * The local label changes only after the server accepts the new one.
     */
    fun update(cardId: String, label: String): Completable =
        paymentCardService.updateCard(cardId, label)
            .andThen(paymentCardDao.updateLabel(cardId, label))

    fun getAddCardUrls(): Single<AddCardUrls> = paymentCardService.getAddCardUrls()
    fun add(orderId: String, cardLabel: String): Observable<AddCardResponse> =
        paymentCardService.add(orderId, AddCardBodySchema(cardLabel))

}
