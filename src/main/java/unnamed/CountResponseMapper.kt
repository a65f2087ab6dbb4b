/*
 * Zero becomes EmptyPaymentCardResult; any other count, even a negative one, becomes
 * CountResponseNotEmpty.
 */
package unnamed

import io.reactivex.functions.Function

class CountResponseMapper : Function<Int, CountResponse> {
    override fun apply(it: Int): CountResponse {
        return if (it == 0) EmptyPaymentCardResult else CountResponseNotEmpty
    }
}
