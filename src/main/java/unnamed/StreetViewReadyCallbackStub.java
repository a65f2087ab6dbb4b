package unnamed;

import android.os.RemoteException;

/**
 * Receives the panorama-ready callback; it builds a wrapper from the delegate but passes nothing
 * to the listener.
 */
public final class StreetViewReadyCallbackStub extends StreetViewReadyCallbackBase {
    private final OnStreetViewPanoramaReadyListener listener;

    public StreetViewReadyCallbackStub(OnStreetViewPanoramaReadyListener onStreetViewPanoramaReadyListener) {
        this.listener = onStreetViewPanoramaReadyListener;
    }

    @Override
    public final void onStreetViewPanoramaReady(StreetViewPanoramaDelegate streetViewPanoramaDelegate) throws RemoteException {
        new StreetViewPanoramaWrapper(streetViewPanoramaDelegate);
    }
}
