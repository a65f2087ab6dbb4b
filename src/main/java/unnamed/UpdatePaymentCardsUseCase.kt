/*
 * Returns the Single of cards from the repository's no-argument update unchanged.
 */
package unnamed

class UpdatePaymentCardsUseCase(private val paymentCardRepository: PaymentCardRepository) {

    fun execute(): io.reactivex.Single<List<PaymentCard>> {
        return paymentCardRepository.update()
    }
}
