package unnamed

import androidx.lifecycle.MutableLiveData
import com.pelderio.shared.facades.Resource
import io.reactivex.subscribers.DisposableSubscriber

/**
 * Posts each item of a Flowable to [liveData] as a successful [Resource], and its error as an
 * error [Resource].
 */
class LiveDataResourceSubscriber<T : Any>(private val liveData: MutableLiveData<Resource<T>>) : DisposableSubscriber<T>() {

    override fun onNext(t: T) {
        liveData.postValue(Resource.success(t))
    }

    override fun onError(t: Throwable) {
        liveData.postValue(Resource.error(t))
    }

    override fun onComplete() = Unit
}
