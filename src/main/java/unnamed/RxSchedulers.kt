/*
 * Hands out the shared scheduler transformers, typed for the caller, for use with compose(); each
 * call returns the same object.
 */
package unnamed

import io.reactivex.CompletableTransformer
import io.reactivex.FlowableTransformer
import io.reactivex.MaybeTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.SingleTransformer

object RxSchedulers {

    @JvmStatic
    fun <T> applySchedulers(): ObservableTransformer<T, T> {
        // The unchecked cast adds no runtime check because of erasure; the transformer never
        // inspects element types.
        return ObservableSchedulers as ObservableTransformer<T, T>
    }

    @JvmStatic
    fun <T> applySchedulersFlowable(): FlowableTransformer<T, T> {
        return FlowableSchedulers as FlowableTransformer<T, T>
    }

    @JvmStatic
    fun <T> applySchedulersSingle(): SingleTransformer<T, T> {
        return SingleSchedulers as SingleTransformer<T, T>
    }

    @JvmStatic
    fun <T> applySchedulersMaybe(): MaybeTransformer<T, T> {
        return MaybeSchedulers as MaybeTransformer<T, T>
    }

    @JvmStatic
    fun applySchedulersCompletable(): CompletableTransformer {
        // Completable carries no items, so no cast is needed.
        return CompletableSchedulers
    }
}
