package unnamed;

import com.pelderio.shared.facades.Resource;

/**
 * Subscriber version of ResourceObserver: every item becomes success and a failure becomes error.
 */
public final class ResourceSubscriber<R> extends hmr<R> {
    private lg<Resource<R>> liveData;

    public ResourceSubscriber(lg<Resource<R>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void onNext(R r) {
        // setValue must run on the main thread, so emissions have to arrive there.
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
