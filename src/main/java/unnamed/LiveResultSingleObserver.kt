package unnamed

import io.reactivex.observers.DisposableSingleObserver

import androidx.lifecycle.MutableLiveData

/**
 * Live data observer. Use this to get the result of the subscription.
 * This observer format the error from the Throwable depending on its instance.
 *
 * @param <T> Data object type
 */
class LiveResultSingleObserver<T : Any>(
        private var result: MutableLiveData<ResourceWithErrorHandler<T>>,
        private val errorHandler: ErrorHandlerAdapter
) : DisposableSingleObserver<T>() {

    /**
     * Posts from any thread. Errors are converted by errorHandler and never thrown.
     */
    override fun onSuccess(data: T) {
        result.postValue(ResourceWithErrorHandler.success(data))
    }

    override fun onError(e: Throwable) {
        result.postValue(ResourceWithErrorHandler.error(errorHandler.handleError(e)))
    }
}
