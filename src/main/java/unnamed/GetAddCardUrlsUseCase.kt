/*
 * Returns the repository's add-card URLs Single unchanged, with no extra steps.
 */
package unnamed

class GetAddCardUrlsUseCase(private val paymentCardRepository: PaymentCardRepository) {

    fun execute(): io.reactivex.Single<AddCardUrls> {
        return paymentCardRepository.getAddCardUrls()
    }
}
