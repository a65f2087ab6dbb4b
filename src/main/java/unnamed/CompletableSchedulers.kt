package unnamed

import io.reactivex.Completable
import io.reactivex.CompletableTransformer

internal object CompletableSchedulers : CompletableTransformer {
    /**
     * Same threading as the other transformers: upstream on hmn.c(), results on
     * SchedulerProvider.scheduler().
     */
    override fun apply(it: Completable): Completable =
            it.subscribeOn(hmn.c()).observeOn(SchedulerProvider.scheduler())
}
