/*
 * Bridges an Rx stream into LiveData. Every item becomes a success, and a failure becomes a
 * converted error. postValue makes it safe to call from any thread, but values posted faster than
 * the main thread handles them collapse into the last one.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.pelderio.shared.facades.Resource
import io.reactivex.observers.DisposableObserver

/**
 * Posts each value of a stream whose items may be absent into [result] as a success, and its error
 * as the resource the [errorConverter] makes of it (with the converter's status, message,
 * throwable and type; an error carries no data).
 */
class ResourceLiveDataObserver<T : Any>(
    private val result: MutableLiveData<Resource<T?>>,
    private val errorConverter: ErrorConverter<T>
) : DisposableObserver<T?>() {

    override fun onNext(t: T?) {
        result.postValue(Resource.success(t))
    }

    override fun onError(e: Throwable) {
        val error = errorConverter.convertError(e)
        // The converted resource's data is dropped here, so observers see null data on any error.
        result.postValue(Resource(error.status, null, error.message, error.throwable, error.type))
    }

    /**
     * Completion posts nothing, so the LiveData keeps the last item or error.
     */
    override fun onComplete() {
    }
}
