/*
 * Maybe observer that writes a successful value into LiveData as a success Resource and lets the
 * ErrorConverter build the Resource for a failure; an empty Maybe leaves the LiveData unchanged.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import com.pelderio.shared.facades.Resource;
import io.reactivex.observers.DisposableMaybeObserver;

public final class ConvertingResourceSingleObserver<R> extends DisposableMaybeObserver<R> {
    private final MutableLiveData<Resource<R>> liveData;
    private ErrorConverter<R> errorConverter;

    public ConvertingResourceSingleObserver(MutableLiveData<Resource<R>> liveData, ErrorConverter<R> errorConverter) {
        this.liveData = liveData;
        this.errorConverter = errorConverter;
    }

    @Override
    public final void onSuccess(R r) {
        // setValue applies at once but must run on the main thread, while the error path uses
        // postValue.
        this.liveData.setValue(Resource.success(r));
    }

    @Override
    public final void onError(Throwable th) {
        this.liveData.postValue(this.errorConverter.convertError(th));
    }

    @Override
    public final void onComplete() {
    }
}
