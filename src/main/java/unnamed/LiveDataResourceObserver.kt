package unnamed

import androidx.lifecycle.MutableLiveData
import com.pelderio.shared.facades.Resource
import io.reactivex.observers.DisposableObserver

/**
 * Posts each item of an Observable to [liveData] as a successful [Resource], and its error as an
 * error [Resource].
 */
class LiveDataResourceObserver<T : Any>(private val liveData: MutableLiveData<Resource<T>>) : DisposableObserver<T>() {

    override fun onNext(t: T) {
        liveData.postValue(Resource.success(t))
    }

    override fun onError(e: Throwable) {
        liveData.postValue(Resource.error(e))
    }

    override fun onComplete() = Unit
}
