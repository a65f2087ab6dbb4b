package unnamed

import io.reactivex.Flowable
import io.reactivex.FlowableTransformer

internal object FlowableSchedulers : FlowableTransformer<Any, Any> {
    /**
     * This matches the other transformers so every stream type switches threads the same way.
     */
    override fun apply(it: Flowable<Any>): Flowable<Any> =
        it.subscribeOn(hmn.c()).observeOn(SchedulerProvider.scheduler())
}
