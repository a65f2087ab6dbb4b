/*
 * Bridges an RxJava Observable to LiveData. postValue lets it run on any thread, but values posted
 * before the main thread handles them collapse into the last one.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.pelderio.shared.facades.Resource
import io.reactivex.observers.DisposableObserver

/**
 * Posts each item of a stream into [liveData] as a success resource, and the stream's error as an
 * error resource carrying the error and its message.
 */
class LiveDataResourceObserver<T>(private val liveData: MutableLiveData<Resource<T>>) : DisposableObserver<T>() {

    override fun onNext(t: T) {
        liveData.postValue(Resource.success(t))
    }

    override fun onError(e: Throwable) {
        liveData.postValue(Resource.error(e))
    }

    override fun onComplete() {
    }
}
