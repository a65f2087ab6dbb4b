package unnamed

class RenamePaymentCardUseCase(private val paymentCardRepository: PaymentCardRepository) {

    /**
     * Returns null when the repository update returns null.
     */
    fun execute(idCard: String, label: String): io.reactivex.Completable? {
        return paymentCardRepository.update(idCard, label)
    }
}
