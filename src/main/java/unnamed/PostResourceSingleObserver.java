/*
 * Single observer that posts its outcome to LiveData as a Resource. Success carries the value, and
 * an error is built from the throwable's string form and message.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.observers.DisposableSingleObserver;

import com.pelderio.shared.facades.Resource;

public final class PostResourceSingleObserver<T> extends DisposableSingleObserver<T> {
    protected MutableLiveData<Resource<T>> liveData;

    public PostResourceSingleObserver(MutableLiveData<Resource<T>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void onSuccess(T t) {
        // postValue lets the Single finish on any thread.
        this.liveData.postValue(Resource.success(t));
    }

    @Override
    public final void onError(Throwable th) {
        this.liveData.postValue(Resource.error(th.toString(), th.getMessage()));
    }
}
