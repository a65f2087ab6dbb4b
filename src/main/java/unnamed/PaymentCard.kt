/*
 * A card record in which only cardId is required and every other field defaults to empty.
 */
package unnamed

data class PaymentCard(
        val cardId: String,
        val brand: String = "",
        val expiryDate: String = "",
        val orderCode: String = ""
        , val label: String = ""
        , val lastModifiedDate: String = ""
)
