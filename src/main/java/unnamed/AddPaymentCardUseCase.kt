/*
 * Passes the order id and car label to the repository's add call, returning its stream unchanged.
 */
package unnamed

class AddPaymentCardUseCase(private val paymentCardRepository: PaymentCardRepository) {

    fun execute(orderId: String, carLabel: String): io.reactivex.Observable<AddCardResponse> {
        return paymentCardRepository.add(orderId, carLabel)
    }
}
