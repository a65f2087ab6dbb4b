/*
 * Loads a cached value, decides whether to refresh it from the network, and emits the outcome as a
 * Resource. A failed cache read substitutes initObject() and forces a fetch. A fetch checks the
 * HTTP response, saves its body through saveCallResult, then reads the cache again, so the emitted
 * success value always comes from the store.
 */
package unnamed

import retrofit2.Response

import com.pelderio.shared.exceptions.NullBodyResponseException
import com.pelderio.shared.exceptions.UnsuccessfulResponseException
import com.pelderio.shared.facades.Resource
import io.reactivex.Completable
import io.reactivex.Single

abstract class NetworkBoundResource2<ResultType : Any, RequestType> {

    val tag: String = if (!getLogTag().isNullOrBlank()) getLogTag() + ":" else ""

    open fun getLogTag(): String? = null

    private var loadFailed = false
    /**
     * Built once on the first asSingle() call, so every caller shares the same chain object.
     */
    private val result: Single<Resource<ResultType>> by lazy {
        return@lazy loadFromDb()
            .onErrorReturn {
                loadFailed = true
                initObject()
            }
            .flatMap { data ->
                if (loadFailed || shouldFetch(data)) {
                    loadFailed = false
                    // The cached value is handed on so that a failed fetch can still return it
                    // alongside the error.
                    fetchFromNetwork(data)
                } else {
                    Single.just(Resource.success(data))
                }
            }
            .doOnError(LogErrorConsumer)
            .onErrorReturn(ErrorToResource())
            .compose(RxSchedulers.applySchedulersSingle())
    }

    abstract fun initObject(): ResultType

    /**
     * Called to get the cached data from the database.
     */
    abstract fun loadFromDb(): Single<ResultType>

    /**
     * Called with the data in the database to decide whether it should be
     * fetched from the network.
     */
    abstract fun shouldFetch(data: ResultType): Boolean

    private fun fetchFromNetwork(data: ResultType? = null): Single<Resource<ResultType>> {
        return createCall()
            .flatMap { request ->
                if (!request.isSuccessful) {
                    // Throwing inside flatMap turns the failure into an error signal, which
                    // onErrorReturn below catches.
                    throw UnsuccessfulResponseException(request.errorBody())
                }
                val response: RequestType? = processResponse(request)
                if (response == null) {
                    throw NullBodyResponseException(request)
                }
                saveCallResult(response).andThen(loadFromDb())
            }
            .map(SuccessToResource<ResultType>())
            .onErrorReturn(ErrorBodyToResource(data))
    }

    protected abstract fun saveCallResult(request: RequestType): Completable

    protected abstract fun createCall(): Single<Response<RequestType>>

    /**
     * Returns a Single that represents the resource.
     */
    fun asSingle(): Single<Resource<ResultType>> = result

    private fun processResponse(apiResponse: Response<RequestType>): RequestType? {
        return apiResponse.body()
    }
}
