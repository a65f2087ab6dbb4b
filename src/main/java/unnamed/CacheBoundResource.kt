package unnamed

import io.reactivex.Single

/**
 * Same cache-then-network flow as NetworkBoundResource2, but it emits the bare value and lets
 * errors propagate.
 */
abstract class CacheBoundResource<T> {

    val tag: String = if (!getLogTag().isNullOrBlank()) getLogTag() + ":" else ""

    open fun getLogTag(): String? = null

    private var loadFailed = false

    /**
     * Lazy, so one chain and one loadFailed flag are shared by all subscribers.
     */
    private val result: Single<T> by lazy {
        return@lazy loadFromDb()
            .onErrorReturn {
                // A failed cache read yields initObject and forces a fetch.
                loadFailed = true
                initObject()
            }
            .flatMap { data ->
                if (loadFailed || shouldFetch(data)) {
                    loadFailed = false
                    fetchFromNetwork()
                } else {
                    Single.just(data)
                }
            }
            .compose(RxSchedulers.applySchedulersSingle())
    }

    abstract fun initObject(): T

    /**
     * Called to get the cached data from the database.
     */
    abstract fun loadFromDb(): Single<T>

    /**
     * Called with the data in the database to decide whether it should be
     * fetched from the network.
     */
    abstract fun shouldFetch(data: T): Boolean

    protected abstract fun saveCallResult(request: T)

    /**
     * Saves synchronously inside map; if saveCallResult throws, the Single fails instead of
     * emitting.
     */
    private fun fetchFromNetwork(): Single<T> {
        return createCall()
            .map { t ->
                this.saveCallResult(t)
                t
            }
    }

    protected abstract fun createCall(): Single<T>

    /**
     * Returns a Single that represents the resource.
     */
    fun asSingle(): Single<T> = result

}
