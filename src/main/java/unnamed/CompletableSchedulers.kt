package unnamed

import io.reactivex.schedulers.Schedulers
import io.reactivex.Completable
import io.reactivex.CompletableTransformer

internal object CompletableSchedulers : CompletableTransformer {
    /**
     * Same threading as the other transformers: upstream on Schedulers.io(), results on
     * SchedulerProvider.scheduler().
     */
    override fun apply(it: Completable): Completable =
            it.subscribeOn(Schedulers.io()).observeOn(SchedulerProvider.scheduler())
}
