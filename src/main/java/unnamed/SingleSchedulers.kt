package unnamed

import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import io.reactivex.SingleTransformer

internal object SingleSchedulers : SingleTransformer<Any, Any> {
    /**
     * Upstream runs on Schedulers.io() and the result is delivered on SchedulerProvider.scheduler().
     */
    override fun apply(it: Single<Any>): Single<Any> =
            it.subscribeOn(Schedulers.io()).observeOn(SchedulerProvider.scheduler())
}
