package unnamed

import io.reactivex.ObservableTransformer

/**
 * Loading is emitted before any upstream item, and an upstream failure becomes an Error item.
 */
private fun <T> applyEdgeCases(): ObservableTransformer<Result2<T>, Result2<T>> =
    ObservableTransformer { observable ->
        observable.startWith(Result2.Loading)
            .onErrorReturn { Result2.Error(it) }
    }

/**
 * Each value is wrapped as Success, so a subscriber sees Loading, then Successes or one Error.
 */
fun <T> applyDomainResult(): ObservableTransformer<T, Result2<T>> =
    ObservableTransformer { observable ->
        observable.map<Result2<T>> { Result2.Success(it) }
            .compose(applyEdgeCases())
    }

/** Check if the `Result2` is Success and the data is not null */
val Result2<*>.succeeded
    get() = this is Result2.Success && this.data != null
