package unnamed

/**
 * Loading is emitted before any upstream item, and an upstream failure becomes an Error item.
 */
private fun <T> applyEdgeCases(): hgo<Result2<T>, Result2<T>> =
    hgo { observable ->
        observable.b(Result2.Loading)
            .e { Result2.Error(it) }
    }

/**
 * Each value is wrapped as Success, so a subscriber sees Loading, then Successes or one Error.
 */
fun <T> applyDomainResult(): hgo<T, Result2<T>> =
    hgo { observable ->
        observable.c { Result2.Success(it) }
            .a(applyEdgeCases())
    }

/** Check if the `Result2` is Success and the data is not null */
val Result2<*>.succeeded
    get() = this is Result2.Success && this.data != null
