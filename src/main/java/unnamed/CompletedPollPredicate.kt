/*
 * Treats a poll response as finished when its status is COMPLETED, CANCELED or REJECTED, which
 * lets takeUntil end polling.
 */
package unnamed

import com.pelderio.network.lp.LPResponse
import com.pelderio.network.lp.PollStatus

class CompletedPollPredicate<T> : io.reactivex.functions.Predicate<LPResponse<T>> {
    override fun test(poll: LPResponse<T>): Boolean {
        return poll.status == PollStatus.COMPLETED || poll.status == PollStatus.CANCELED || poll.status == PollStatus.REJECTED
    }
}
