/*
 * Flowable transformer that subscribes upstream on Schedulers.io() and delivers items on
 * SchedulerProvider.scheduler(), shared through RxSchedulers.
 */
package unnamed

import io.reactivex.schedulers.Schedulers
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer

internal object FlowableSchedulers : FlowableTransformer<Any, Any> {
    override fun apply(it: Flowable<Any>): Flowable<Any> =
        it.subscribeOn(Schedulers.io()).observeOn(SchedulerProvider.scheduler())
}
