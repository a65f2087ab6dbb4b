package unnamed

class DeletePaymentCardUseCase(private val paymentCardRepository: PaymentCardRepository) {

    fun execute(idCard: String): io.reactivex.Single<CountResponse> {
        // The count call is wrapped in the lambda given to flatMap on the delete result.
        return paymentCardRepository.delete(idCard).flatMap {
            paymentCardRepository.count()
        }
    }
}
