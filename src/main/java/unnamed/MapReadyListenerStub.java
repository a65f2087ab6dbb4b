package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import android.os.RemoteException;

/**
 * Same forwarding as MapReadyCallbackStub: each callback wraps the delegate in a new GoogleMap.
 */
public final class MapReadyListenerStub extends MapReadyCallbackBase {
    private final OnMapReadyCallback listener;

    public MapReadyListenerStub(OnMapReadyCallback onMapReadyCallback) {
        this.listener = onMapReadyCallback;
    }

    @Override
    public final void onMapReady(MapDelegate mapDelegate) throws RemoteException {
        this.listener.onMapReady(new GoogleMap(mapDelegate));
    }
}
