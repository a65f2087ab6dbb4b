/*
 * The same bridge for a Flowable, but it sets the value directly: a call off the main thread
 * throws, and each item is dispatched at once instead of being coalesced.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.pelderio.shared.facades.Resource
import io.reactivex.subscribers.DisposableSubscriber

/**
 * Puts each item of a Flowable into the LiveData as a success Resource, and a failure as an error
 * Resource. It sets the value, so it must be observed on the main thread.
 */
class LiveDataResourceSubscriber<T>(private val liveData: MutableLiveData<Resource<T>>) : DisposableSubscriber<T>() {

    override fun onNext(t: T) {
        liveData.value = Resource.success(t)
    }

    override fun onError(t: Throwable) {
        liveData.value = Resource.error(t)
    }

    /**
     * Completion leaves the last resource in place.
     */
    override fun onComplete() {
    }
}
