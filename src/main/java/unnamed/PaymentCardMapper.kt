/*
 * Maps payment cards between the network schema and the domain model.
 */
package unnamed

import com.pelderio.paymentcard.data.datasource.network.schema.PaymentCardSchema

class PaymentCardMapper {

    /**
     * Null schema fields become empty strings, so the domain card never holds null.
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
     * orderCode is not passed to the schema here.
     */
    fun fromDomain(paymentCard: PaymentCard) = PaymentCardSchema(
        cardId = paymentCard.cardId,
        brand = paymentCard.brand,
        label = paymentCard.label,
        lastModifiedDate = paymentCard.lastModifiedDate,
        expiryDate = paymentCard.expiryDate
    )
}
