package unnamed

import com.pelderio.paymentcard.data.datasource.network.schema.PaymentCardSchema

class PaymentCardMapper {

    /**
     * A null field from the network becomes an empty string, matching the entity defaults.
     */
    fun toDomain(paymentCardSchema: PaymentCardSchema) = PaymentCard(
        cardId = paymentCardSchema.cardId ?: "",
        brand = paymentCardSchema.brand ?: "",
        expiryDate = paymentCardSchema.expiryDate ?: "",
        orderCode = paymentCardSchema.orderCode ?: "",
        label = paymentCardSchema.label ?: "",
        lastModifiedDate = paymentCardSchema.lastModifiedDate ?: ""
    )

    /**
     * holderName is always sent empty and default is always false, because the domain model
     * carries neither field.
     */
    fun fromDomain(paymentCard: PaymentCard) = PaymentCardSchema(
        cardId = paymentCard.cardId,
        brand = paymentCard.brand,
        holderName = "",
        label = paymentCard.label,
        default = false,
        lastModifiedDate = paymentCard.lastModifiedDate,
        expiryDate = paymentCard.expiryDate
    )
}
