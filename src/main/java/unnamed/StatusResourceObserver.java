/*
 * Observable observer that sets each value on LiveData as a SUCCESS Resource2 and maps an error
 * through the ErrorMapper into an error Resource2 carrying the mapped response and its type.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import com.pelderio.shared.facades.Status;
import io.reactivex.observers.DisposableObserver;

public final class StatusResourceObserver<T> extends DisposableObserver<T> {
    private MutableLiveData<Resource2<T>> liveData;
    private ErrorMapper errorMapper;

    public <K extends ErrorMapper> StatusResourceObserver(MutableLiveData<Resource2<T>> liveData, K errorMapper) {
        this.liveData = liveData;
        this.errorMapper = errorMapper;
    }

    @Override
    public final void onNext(T t) {
        this.liveData.setValue(new Resource2<>(Status.SUCCESS, t, null, null));
    }

    @Override
    public final void onError(Throwable th) {
        // map must not return null, since its type is read straight away.
        GenericErrorResponse map = this.errorMapper.map(th);
        this.liveData.setValue(Resource2.error(map.getType(), map));
    }

    @Override
    public final void onComplete() {
    }
}
