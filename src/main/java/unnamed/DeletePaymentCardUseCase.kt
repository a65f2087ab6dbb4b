package unnamed

class DeletePaymentCardUseCase(private val paymentCardRepository: PaymentCardRepository) {

    fun execute(idCard: String): hgr<CountResponse> {
        // The count call is wrapped in the lambda given to a on the delete result.
        return paymentCardRepository.delete(idCard).a {
            paymentCardRepository.count()
        }
    }
}
