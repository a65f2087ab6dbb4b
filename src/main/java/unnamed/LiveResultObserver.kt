package unnamed

import io.reactivex.observers.DisposableObserver
import androidx.lifecycle.MutableLiveData

/**
 * Live data observer. Use this to get the result of the subscription.
 * This observer format the error from the Throwable depending on its instance.
 *
 * @param <T> Data object type
 */
class LiveResultObserver<T : Any>(
        private var result: MutableLiveData<ResourceWithErrorHandler<T>>,
        private val errorHandler: ErrorHandlerAdapter
) : DisposableObserver<T>() {
    /**
     * postValue lets this be called off the main thread. Rapid successive values may merge, so
     * only the last one is seen.
     */
    override fun onNext(data: T) {
        result.postValue(ResourceWithErrorHandler.success(data))
    }

    override fun onError(e: Throwable) {
        result.postValue(ResourceWithErrorHandler.error(errorHandler.handleError(e)))
    }

    /**
     * Completion posts nothing, so observers keep the last value.
     */
    override fun onComplete() {
    }
}
