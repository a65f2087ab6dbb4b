package com.pelderio.network.lp.facades

import com.pelderio.network.lp.LPResponse
import com.pelderio.network.lp.PollStatus
import java.util.concurrent.TimeUnit
import io.reactivex.Observable

class PollingService {
    fun <T : Any> start(
        delay: Long = 0,
        timeout: Long = 60,
        source: Observable<T>,
        lambda: (T) -> PollStatus
    ): Observable<LPResponse<T>> {
        // Resubscribes to the source after each completion, waiting delay seconds between rounds,
        // until the first finished status or until timeout seconds pass.
        val observable = source
            .repeatWhen(PollDelayMapper(delay))
            .takeUntil(
                Observable.timer(timeout, TIME_UNIT).doOnNext(TimeoutThrower())
            )
            .map(StatusMapper(lambda))
            .filter(FinishedPredicate())
            .take(1)

        return observable
    }

    class TimeoutException : RuntimeException("Poll has timed out")

    companion object {
        internal val TIME_UNIT = TimeUnit.SECONDS
    }
}
