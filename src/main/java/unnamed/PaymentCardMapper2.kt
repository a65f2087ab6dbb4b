package unnamed

/**
 * Maps payment cards to UI models, adding an expiry date text built from the wording map.
 */
open class PaymentCardMapper2(private val wording: Map<String, String>) {

    open fun fromDomain(paymentCard: PaymentCard): PaymentCardUiModel =
        PaymentCardUiModel(
            cardId = paymentCard.cardId,
            brand = paymentCard.brand,
            expiryDate = paymentCard.expiryDate,
            orderCode = paymentCard.orderCode,
            label = paymentCard.label,
            lastModifiedDate = paymentCard.lastModifiedDate,
            expiryDateFormatted = ExpiryDateFormatter.format(wording, paymentCard.expiryDate)
        )

    /**
     * Returns a field-by-field copy of the card, so the formatted expiry is not involved.
     */
    open fun toDomain(paymentCard: PaymentCard): PaymentCard =
        PaymentCard(
            cardId = paymentCard.cardId,
            brand = paymentCard.brand,
            expiryDate = paymentCard.expiryDate,
            orderCode = paymentCard.orderCode,
            label = paymentCard.label,
            lastModifiedDate = paymentCard.lastModifiedDate
        )

    /**
     * Maps each card in order; an empty list gives an empty list.
     */
    open fun fromDomain(it: List<PaymentCard>): List<PaymentCardUiModel> =
        it.map { fromDomain(it) }

}
