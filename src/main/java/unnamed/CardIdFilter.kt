/*
 * Drops entities with an empty cardId, then converts the rest to domain cards, keeping their
 * order.
 */
package unnamed

import androidx.arch.core.util.Function

class CardIdFilter : Function<List<PaymentCardEntity>, List<PaymentCard>> {

    override fun apply(it: List<PaymentCardEntity>): List<PaymentCard> {

        return it.filter { row -> row.cardId.isNotEmpty() }
            .map(PaymentCardEntity::toDomain)
    }
}
