/*
 * Feeds one RxJava Single result into a MutableLiveData of Resource: success posts the value and
 * an error posts an ERROR Resource. With fetch true, a loading Resource is posted first, from the
 * constructor.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status
import io.reactivex.observers.DisposableSingleObserver

class LiveDataSingleResultObserver<T>(
        val result: MutableLiveData<Resource<T>>,
        private val genericErrorConverter: ErrorConverter<T>,
        fetch: Boolean = false,
        private val fallbackProvider: (() -> T)? = null
) : DisposableSingleObserver<T>() {

    init {
        if (fetch) {
            // postValue lets the observer be built off the main thread, and the loading state is
            // queued before any result can arrive.
            result.postValue(Resource.loading())
        }
    }

    override fun onSuccess(t: T & Any) {
        result.postValue(Resource.success(t))
    }

    override fun onError(e: Throwable) {
        val fallbackData: T? = fallbackProvider?.invoke()
        val errorResource: Resource<T> = genericErrorConverter.convertError(e)
        // Data comes from the fallback provider, or null if none was given; message, throwable and
        // type come from the converter.
        val convertedError = Resource(Status.ERROR, fallbackData, errorResource.message, errorResource.throwable,
                errorResource.type)
        result.postValue(convertedError)
    }
}
