/*
 * Flowable subscriber that sets each item on LiveData as a success Resource and an error as an
 * error Resource; completion changes nothing.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.pelderio.shared.facades.Resource;

import io.reactivex.subscribers.DisposableSubscriber;

public final class ResourceSubscriber<R> extends DisposableSubscriber<R> {
    private MutableLiveData<Resource<R>> liveData;

    public ResourceSubscriber(MutableLiveData<Resource<R>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void onNext(R r) {
        // setValue must run on the main thread, so the Flowable has to deliver there.
        this.liveData.setValue(Resource.success(r));
    }

    @Override
    public final void onError(Throwable th) {
        this.liveData.setValue(Resource.error(th));
    }

    @Override
    public final void onComplete() {
    }
}
