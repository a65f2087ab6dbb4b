/*
 * Maybe transformer running upstream on Schedulers.io() and emitting on
 * SchedulerProvider.scheduler(), assembling the observeOn stage by hand.
 */
package unnamed

import io.reactivex.schedulers.Schedulers
import io.reactivex.Maybe
import io.reactivex.MaybeTransformer
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.maybe.MaybeObserveOn
import io.reactivex.plugins.RxJavaPlugins

internal object MaybeSchedulers : MaybeTransformer<Any, Any> {
    override fun apply(it: Maybe<Any>): Maybe<Any> {
        // subscribeOn comes first so upstream work runs on Schedulers.io().
        val up = it.subscribeOn(Schedulers.io())
        val scheduler = SchedulerProvider.scheduler()
        // A null scheduler fails here with a NullPointerException before the !! below.
        ObjectHelper.requireNonNull(scheduler, "scheduler is null")
        // onAssembly keeps RxJava assembly hooks applied to the hand-built operator.
        return RxJavaPlugins.onAssembly(
            MaybeObserveOn(
                up,
                scheduler!!
            )
        )
    }
}
