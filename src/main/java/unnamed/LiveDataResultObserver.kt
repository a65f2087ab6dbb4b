/*
 * Feeds an RxJava stream into a MutableLiveData of Resource: each item is posted as a success, an
 * error becomes a single ERROR Resource, and completion posts nothing.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status
import io.reactivex.observers.DisposableObserver

class LiveDataResultObserver<T>(
        val result: MutableLiveData<Resource<T>>,
        private val genericErrorConverter: ErrorConverter<T>,
        private val fallbackProvider: (() -> T)? = null
) : DisposableObserver<T>() {

    override fun onNext(value: T & Any) {
        result.postValue(Resource.success(value))
    }

    override fun onError(e: Throwable) {
        val fallbackData: T? = fallbackProvider?.invoke()
        val errorResource: Resource<T> = genericErrorConverter.convertError(e)
        // The converter's own data is dropped; the ERROR Resource holds the fallback value (null
        // without a provider) plus the converter's message, throwable and type.
        val convertedError = Resource(Status.ERROR, fallbackData, errorResource.message, errorResource.throwable,
                errorResource.type)
        result.postValue(convertedError)
    }

    override fun onComplete() {}
}
