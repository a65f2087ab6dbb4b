/*
 * Rx Function wrapping PaymentCardEntity.fromDomain so fetched cards map to database entities.
 */
package unnamed

import io.reactivex.functions.Function

class ToEntityMapper : Function<List<PaymentCard>, List<PaymentCardEntity>> {
    override fun apply(it: List<PaymentCard>): List<PaymentCardEntity> {
        return PaymentCardEntity.fromDomain(it)
    }
}
