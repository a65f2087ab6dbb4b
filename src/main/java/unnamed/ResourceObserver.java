/*
 * Observable observer that sets each emitted value on LiveData as a success Resource and turns an
 * error into a Resource, through the ErrorConverter when one was given.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.observers.DisposableObserver;

import com.pelderio.shared.facades.Resource;

public final class ResourceObserver<R> extends DisposableObserver<R> {
    private MutableLiveData<Resource<R>> liveData;
    private ErrorConverter<R> errorConverter;

    public ResourceObserver(MutableLiveData<Resource<R>> liveData) {
        this.liveData = liveData;
    }

    public ResourceObserver(MutableLiveData<Resource<R>> liveData, ErrorConverter<R> errorConverter) {
        this(liveData);
        this.errorConverter = errorConverter;
    }

    @Override
    public final void onNext(R r) {
        // setValue requires the main thread, so emissions must be observed there.
        this.liveData.setValue(Resource.success(r));
    }

    @Override
    public final void onError(Throwable th) {
        // With the one-argument constructor the converter is null, so Resource.error is used.
        this.liveData.setValue(errorConverter != null ? errorConverter.convertError(th) : Resource.error(th));
    }

    @Override
    public final void onComplete() {
    }
}
