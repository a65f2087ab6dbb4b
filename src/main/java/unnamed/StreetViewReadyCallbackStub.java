/*
 * Connects an OnStreetViewPanoramaReadyCallback to the zzbq base so that the framework's zza call
 * reaches application code; a RemoteException declared on zza may pass up to the caller.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate;
import com.google.android.gms.maps.internal.zzbq;

/**
 * Receives the panorama-ready callback and passes the listener a panorama wrapping the delegate.
 */
public final class StreetViewReadyCallbackStub extends zzbq {
    private final OnStreetViewPanoramaReadyCallback listener;

    public StreetViewReadyCallbackStub(OnStreetViewPanoramaReadyCallback onStreetViewPanoramaReadyListener) {
        this.listener = onStreetViewPanoramaReadyListener;
    }

    @Override
    public final void zza(IStreetViewPanoramaDelegate streetViewPanoramaDelegate) throws RemoteException {
        // A StreetViewPanorama is built on every invocation, so each call hands the listener a
        // distinct wrapper.
        this.listener.onStreetViewPanoramaReady(new StreetViewPanorama(streetViewPanoramaDelegate));
    }
}
