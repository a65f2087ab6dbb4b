package unnamed

import androidx.annotation.WorkerThread
import io.reactivex.Maybe

/**
 * Implementation should be UI-Independent (not specific to any screen).
 *
 * Class representing [Maybe] of data location. All data exchange between modules
 * has to be done via [asMaybe]. Data from the database is returned when it does not need
 * to be fetched; otherwise fresh data is fetched from the API.
 */
abstract class NetworkBoundResource<T> {

    /**
     * Built once per instance, so every asMaybe caller shares the same chain.
     */
    private val resultLazy = lazy {
        // When the database Maybe completes empty, flatMap never runs and shouldFetch is not
        // consulted.
        loadFromDb().flatMap { data ->
            if (shouldFetch(data)) {
                fetchFromNetwork()
            } else {
                Maybe.just(data)
            }
        }.switchIfEmpty(Maybe.defer {
            // When nothing is cached, data is fetched from the network and saved.
            fetchFromNetwork()
        }).compose(RxSchedulers.applySchedulersMaybe<T>())
    }

    /**
     * Nothing is built until the first asMaybe call.
     */
    private val result: Maybe<T>
        get() = resultLazy.value

    /**
     * Provide tag for logging purposes.
     *
     * @return Tag used in logs
     */
    open val logTag: String?
        get() = null

    /**
     * Provide tag for logging purposes.
     *
     * @return Tag used in logs
     */
    val tag: String = if (logTag.isNullOrBlank()) "" else "$logTag:"

    /**
     * Fetches data from REST API, and updates it.
     *
     * @return [Maybe] of fetched data
     */
    private fun fetchFromNetwork(): Maybe<T> {
        // Saves as a side effect of map, so the network value is persisted before being emitted.
        return createCall().map {
            saveCallResult(it)
            it
        }
    }

    /**
     * Gets data from the network and saves it. It should be run on a background thread, switching
     * it to an appropriate one is being performed in public properties.
     *
     * @param response object with data
     */
    @WorkerThread
    protected abstract fun saveCallResult(response: T)

    /**
     * Decides whether to use cached data or fetch fresh data from the API.
     *
     * @param data Database-based cached data (may be null)
     * @return TRUE if data is expired and should be fetched, FALSE otherwise
     */
    abstract fun shouldFetch(data: T?): Boolean

    /**
     * Shorthand for DB queries.
     *
     * @return Data from local storage
     */
    abstract fun loadFromDb(): Maybe<T>

    /**
     * Creates a Maybe carrying updated data from API. Should contain instruction to perform request
     * to API and return its result.
     *
     * @return object with data carried
     */
    protected abstract fun createCall(): Maybe<T>

    /**
     * @return maybe emitting result of this request.
     */
    fun asMaybe(): Maybe<T> = result
}
