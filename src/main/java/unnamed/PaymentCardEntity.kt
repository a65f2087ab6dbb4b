/*
 * Room row for a stored payment card. Mapping to and from the domain PaymentCard copies all six
 * fields one to one.
 */
package unnamed

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "payment_card"
)
/**
 * Every field defaults to an empty string, so Kotlin also generates a no-argument constructor.
 * card_id is the primary key.
 */
data class PaymentCardEntity(
    @PrimaryKey @NonNull @ColumnInfo(name = "card_id") val cardId: String = "",
    @ColumnInfo(name = "brand") val brand: String = "",
    @ColumnInfo(name = "expiry_date") val expiryDate: String = "",
    @ColumnInfo(name = "order_code") val orderCode: String = "",
    @ColumnInfo(name = "label") val label: String = "",
    @ColumnInfo(name = "last_modified") val lastModifiedDate: String = ""
) {
    fun toDomain(): PaymentCard {
        return PaymentCard(
            cardId = cardId,
            brand = brand,
            expiryDate = expiryDate,
            orderCode = orderCode,
            label = label,
            lastModifiedDate = lastModifiedDate
        )
    }

    /**
     * The JvmStatic factories let Java callers build entities without going through the companion
     * instance.
     */
    companion object Factory {
        @JvmStatic
        fun fromDomain(paymentCard: PaymentCard): PaymentCardEntity {
            return PaymentCardEntity(
                cardId = paymentCard.cardId,
                brand = paymentCard.brand,
                expiryDate = paymentCard.expiryDate,
                orderCode = paymentCard.orderCode,
                label = paymentCard.label,
                lastModifiedDate = paymentCard.lastModifiedDate
            )
        }

        /**
         * Maps each card in order, and an empty list gives an empty list.
         */
        @JvmStatic
        fun fromDomain(paymentCards: List<PaymentCard>): List<PaymentCardEntity> {
            return paymentCards.map { fromDomain(it) }
        }
    }
}
