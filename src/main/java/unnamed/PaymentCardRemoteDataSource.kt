/*
 * Calls the card endpoints, filling in keys, token, person, country and locale from
 * PaymentCardConfig and mapping network schemas into domain types. Config values are read when a
 * method is called, not when the returned stream is subscribed. Adding a card is a long poll whose
 * statuses come from the HTTP code of each response.
 */
package unnamed

import com.pelderio.paymentcard.data.datasource.network.PaymentCardEndpointInterface
import com.pelderio.paymentcard.data.datasource.network.schema.AddCardBodySchema
import com.pelderio.paymentcard.data.datasource.network.schema.PatchLabelCardBodySchema
import io.reactivex.Observable
import io.reactivex.Single

class PaymentCardRemoteDataSource constructor(
    private val paymentCardEndpointInterface: PaymentCardEndpointInterface,
    private val paymentCardNetworkMapper: PaymentCardMapper,
    private val addCardUrlsMapper: AddCardUrlsMapper,
    private val infoProvider: PaymentCardConfig
) {

    /**
     * Every network card passes through paymentCardNetworkMapper, and the list keeps its order.
     */
    fun fetchPaymentCard(): Single<List<PaymentCard>> = paymentCardEndpointInterface.getCards(
        api_key = infoProvider.targetApiKey,
        wired_command_token = infoProvider.wiredToken,
        person_id = infoProvider.personId
    ).map { it.map(paymentCardNetworkMapper::toDomain) }


    /**
     * Returned as the endpoint's own type; the repository treats it as a Completable.
     */
    fun deletePaymentCard(cardId: String) = paymentCardEndpointInterface.deleteCard(
        api_key = infoProvider.targetApiKey,
        wired_command_token = infoProvider.wiredToken,
        person_id = infoProvider.personId,
        card_id = cardId
    )

    fun getAddCardUrls(): Single<AddCardUrls> = paymentCardEndpointInterface.getAddCardUrls(
        api_key = infoProvider.targetApiKey,
        wired_command_token = infoProvider.wiredToken,
        country = infoProvider.country,
        locale = infoProvider.locale
    ).map(addCardUrlsMapper::toDomain)

    /**
     * startPolling gets 1L and AddCardPollStatusMapper, which decides each PollStatus from the
     * HTTP code; every emission then becomes an AddCardResponse.
     */
    fun add(orderId: String, body: AddCardBodySchema): Observable<AddCardResponse> =
        paymentCardEndpointInterface.addCard(
            apiKey = infoProvider.targetApiKey,
            wiredToken = infoProvider.wiredToken,
            orderId = orderId,
            country = infoProvider.country,
            locale = infoProvider.locale,
            body = body
        ).compose(
            startPolling(
                1L,
                lambda = AddCardPollStatusMapper
            )
        ).map(AddCardResponseMapper)

    /**
     * The label is sent as a one-element patch list; only label-conflict 400s are rewritten, and
     * other errors pass through.
     */
    fun updateCard(cardId: String, label: String) = paymentCardEndpointInterface.updateCard(
        api_key = infoProvider.targetApiKey,
        wired_command_token = infoProvider.wiredToken,
        person_id = infoProvider.personId,
        card_id = cardId,
        body = listOf(PatchLabelCardBodySchema(label))
    ).onErrorResumeNext(LabelCardErrorMapper)
}
