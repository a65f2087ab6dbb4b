package unnamed

import androidx.annotation.WorkerThread
import androidx.room.EmptyResultSetException
import com.pelderio.shared.exceptions.NullBodyResponseException
import com.pelderio.shared.exceptions.UnsuccessfulResponseException
import com.pelderio.shared.facades.Resource
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import retrofit2.Response

/**
 * Implementation should be UI-Independent (not specific to any screen).
 */
abstract class RxNetworkBoundResource<dbType, apiType> {

    /**
     * Disk data accessing observable.
     */
    private val diskObservableLazy: Lazy<Flowable<dbType?>> = lazy {
        // defer runs loadFromDb only on subscription, not when the lazy is first read.
        Flowable.defer {
            loadFromDb().doOnNext(ThreadLoggingConsumer)
                .onErrorResumeNext(EmptyResultRecovery)
        }
    }

    private val diskObservable: Flowable<dbType?> by diskObservableLazy

    /**
     * Network data accessing observable.
     */
    private val networkObservableLazy = lazy {
        // Successful responses are saved and then re-read from the database, so emitted data
        // always comes from disk, not the raw body.
        Flowable.defer {
            createCall().flatMap { request ->
                if (request.isSuccessful) {
                    processResponse(request)?.let {
                        saveCallResult(it)
                            .andThen(loadFromDb())
                    } ?: throw NullBodyResponseException(request)
                } else {
                    // Non-2xx responses carry the error body so the mapper can extract its text.
                    throw UnsuccessfulResponseException(request.errorBody())
                }
            }
        }
    }

    private val networkObservable: Flowable<dbType?> by networkObservableLazy

    private val resultLazy = lazy {
        // Each database emission is checked; stale data is shown as loading while the network call
        // runs.
        diskObservable.flatMap { data ->
            if (shouldFetch(data)) {
                fetchFromNetwork(data).startWith(Resource.loading(data))
            } else {
                Flowable.just(Resource.success(data))
            }
        }.concatWith(fetchFromNetwork())
            .doOnError(ErrorLogConsumer)
            .onErrorReturn { Resource.error<dbType>(it) }
            .startWith(Resource.loading())
            .compose(RxSchedulers.applySchedulersFlowable<Resource<dbType>>())
    }

    private val result: Flowable<Resource<dbType>> by resultLazy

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
     * Fetches data from REST API, parses and updates it.
     *
     * @return [Flowable] of fetched data
     */
    private fun fetchFromNetwork(data: dbType? = null): Flowable<Resource<dbType>> {
        return networkObservable
            .map { Resource.success<dbType>(it) }
            .doOnNext(ResourceLogConsumer)
            .onErrorReturn(UnsuccessfulResponseResourceMapper(data))
    }

    /**
     * Gets data from the disk.
     *
     * @return Data from local storage
     */
    abstract fun loadFromDb(): Flowable<dbType?>

    /**
     * Creates a Flowable carrying API response. Should contain instruction to perform request
     * to API and return its result.
     *
     * @return object with data wrapped
     */
    abstract fun createCall(): Flowable<Response<apiType>>

    /**
     * Gets API response and saves parsed data. It should be run on a background thread,
     * switching it to an appropriate one is being performed in public properties for particular
     * screen / ViewModel.
     *
     * @param response object with data
     */
    @WorkerThread
    abstract fun saveCallResult(response: apiType): Completable

    /**
     * Gets the body of the API response.
     *
     * @return Response body with [apiType] data type
     */
    @WorkerThread
    private fun processResponse(response: Response<apiType>) = response.body()

    /**
     * Decides whether to use cached data or fetch fresh data from the API.
     *
     * @param data Database-based cached data (may be null)
     * @return TRUE if data is expired and should be fetched, FALSE otherwise
     */
    abstract fun shouldFetch(data: dbType?): Boolean

    /**
     * @return flowable emitting result of this request.
     */
    fun asFlowable(): Flowable<Resource<dbType>> = result

    private object ThreadLoggingConsumer : Consumer<Any?> {
        override fun accept(data: Any?) {
        }
    }

    // An empty database result completes the stream instead of failing it.
    private object EmptyResultRecovery : Function<Throwable, Publisher<Nothing>> {
        override fun apply(it: Throwable): Publisher<Nothing> {
            // Room raises EmptyResultSetException for an empty single-row query; here that
            // completes the stream without emitting.
            return if (it is EmptyResultSetException) {
                Flowable.empty<Nothing>()
            } else {
                Flowable.error<Nothing>(it)
            }
        }
    }

    private object ErrorLogConsumer : Consumer<Throwable> {
        override fun accept(e: Throwable) {
        }
    }

    private object ResourceLogConsumer : Consumer<Any?> {
        override fun accept(t: Any?) {
        }
    }

    private class UnsuccessfulResponseResourceMapper<T>(private val data: T?) : Function<Throwable, Resource<T>> {
        override fun apply(it: Throwable): Resource<T> = if (it is UnsuccessfulResponseException) {
            // For HTTP failures the message is the error body text or read failure message; other
            // throwables are kept as the cause.
            Resource.error(it.responseBody?.safeString(), data)
        } else {
            Resource.error<T>(it, null, data)
        }
    }
}
