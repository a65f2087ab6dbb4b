/*
 * Exposes the repository's card list as LiveData, returning it unchanged.
 */
package unnamed

import androidx.lifecycle.LiveData

class RetrievePaymentCardsUseCase(private val paymentCardRepository: PaymentCardRepository) {

    fun execute(): LiveData<List<PaymentCard>> {
        return paymentCardRepository.retrieve()
    }
}
