package unnamed

import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import io.reactivex.ObservableTransformer

internal object ObservableSchedulers : ObservableTransformer<Any, Any> {
    /**
     * Work subscribes on Schedulers.io() and results are delivered on SchedulerProvider.scheduler().
     */
    override fun apply(observable: Observable<Any>): Observable<Any> =
            observable.subscribeOn(Schedulers.io()).observeOn(SchedulerProvider.scheduler())
}
