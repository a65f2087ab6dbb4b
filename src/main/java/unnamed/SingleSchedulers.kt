package unnamed

import io.reactivex.Single
import io.reactivex.SingleTransformer

internal object SingleSchedulers : SingleTransformer<Any, Any> {
    /**
     * Upstream runs on hmn.c() and the result is delivered on SchedulerProvider.scheduler().
     */
    override fun apply(it: Single<Any>): Single<Any> =
            it.subscribeOn(hmn.c()).observeOn(SchedulerProvider.scheduler())
}
