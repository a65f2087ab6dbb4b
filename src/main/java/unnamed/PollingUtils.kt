package unnamed

import com.pelderio.network.lp.LPResponse
import com.pelderio.network.lp.PollStatus
import com.pelderio.network.lp.facades.RxPollingService

fun <T> startPolling(delay: Long = 0L, timeout: Long = 60L, lambda: (T) -> PollStatus) = hgo<T, LPResponse<T>> {
    // The first poll waits delay, and the whole poll is limited to timeout, both in
    // RxPollingService.TIME_UNIT; 60 is the default timeout.
    it.f { it.c(delay, RxPollingService.TIME_UNIT) }
            .c(hgk.a(timeout, RxPollingService.TIME_UNIT)
                    .b(TimeoutErrorConsumer))
            .c(hhk<T, LPResponse<T>> { LPResponse(lambda(it), it) })
            .b(CompletedPollPredicate())
}
