/*
 * Receives the map-ready callback through the zzaq base and hands the OnMapReadyCallback a new
 * GoogleMap wrapping the incoming IGoogleMapDelegate.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.zzaq;

import android.os.RemoteException;

public final class MapReadyCallbackStub extends zzaq {
    private final OnMapReadyCallback listener;

    public MapReadyCallbackStub(OnMapReadyCallback onMapReadyCallback) {
        this.listener = onMapReadyCallback;
    }

    @Override
    public final void zza(IGoogleMapDelegate mapDelegate) throws RemoteException {
        // A GoogleMap is created per callback, so repeated calls give the listener distinct
        // wrapper objects.
        this.listener.onMapReady(new GoogleMap(mapDelegate));
    }
}
