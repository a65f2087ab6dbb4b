/*
 * Rx transformer that resubscribes to the source after each completion, waiting delay units
 * between rounds. It pairs every value with the status from lambda, stops after a COMPLETED,
 * CANCELED or REJECTED status, and fails when the timeout timer fires. Both times use
 * RxPollingService.TIME_UNIT.
 */
package unnamed

import com.pelderio.network.lp.LPResponse
import com.pelderio.network.lp.PollStatus
import com.pelderio.network.lp.facades.RxPollingService
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.functions.Function

fun <T> startPolling(delay: Long = 0L, timeout: Long = 60L, lambda: (T) -> PollStatus) = ObservableTransformer<T, LPResponse<T>> {
    it.repeatWhen { it.delay(delay, RxPollingService.TIME_UNIT) }
            .takeUntil(Observable.timer(timeout, RxPollingService.TIME_UNIT)
                    .doOnNext(TimeoutErrorConsumer))
            .map(Function<T, LPResponse<T>> { LPResponse(lambda(it), it) })
            .takeUntil(CompletedPollPredicate<T>())
}
