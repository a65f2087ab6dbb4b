/*
 * Feeds an Rx stream into LiveData, posting each value as a success Resource and any error as the
 * converter's Resource.
 */
package unnamed

import io.reactivex.observers.DisposableObserver
import androidx.lifecycle.MutableLiveData

import com.pelderio.shared.facades.Resource

class ResourceObserver2<T : Any>(
    val result: MutableLiveData<Resource<T>>,
    private val genericErrorConverter: ErrorConverter<T>
) : DisposableObserver<T>() {

    override fun onNext(t: T) {
        result.postValue(Resource.success(t))
    }

    override fun onError(e: Throwable) {
        result.postValue(genericErrorConverter.convertError(e))
    }

    /**
     * Completion posts nothing, so observers keep the last Resource posted.
     */
    override fun onComplete() {

    }
}
