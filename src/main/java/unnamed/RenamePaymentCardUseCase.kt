/*
 * Forwards a card id and label to the repository's update, returning its Completable.
 */
package unnamed

class RenamePaymentCardUseCase(private val paymentCardRepository: PaymentCardRepository) {

    fun execute(idCard: String, label: String): io.reactivex.Completable {
        return paymentCardRepository.update(idCard, label)
    }
}
