package unnamed

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

internal object ObservableSchedulers : ObservableTransformer<Any, Any> {
    /**
     * Work subscribes on hmn.c() and results are delivered on SchedulerProvider.scheduler().
     */
    override fun apply(observable: Observable<Any>): Observable<Any> =
            observable.subscribeOn(hmn.c()).observeOn(SchedulerProvider.scheduler())
}
