/*
 * Reduces a list of payment cards to its count for Rx map steps.
 */
package unnamed

import io.reactivex.functions.Function

object ListSizeMapper : Function<List<PaymentCard>, Int> {
  override fun apply(it: List<PaymentCard>): Int {
    return it.size
  }
}
