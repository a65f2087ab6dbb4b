/*
 * Turns any timer emission into an error by throwing the polling timeout exception.
 */
package unnamed

import com.pelderio.network.lp.facades.RxPollingService

object TimeoutErrorConsumer : io.reactivex.functions.Consumer<Long> {
    override fun accept(t: Long) {
        throw RxPollingService.RxTimeoutException()
    }
}
