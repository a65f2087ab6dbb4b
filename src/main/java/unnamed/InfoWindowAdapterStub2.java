/*
 * Bridges a GoogleMap.InfoWindowAdapter to the InfoWindowAdapterStub base. Each callback wraps the
 * incoming MarkerDelegate in a Marker, asks the adapter for a view, and returns it wrapped by
 * BitmapDescriptorSourceFactory.wrap.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;

public final class InfoWindowAdapterStub2 extends InfoWindowAdapterStub {
    private final GoogleMap.InfoWindowAdapter adapter;

    public InfoWindowAdapterStub2(GoogleMap.InfoWindowAdapter infoWindowAdapter) {
        this.adapter = infoWindowAdapter;
    }

    @Override
    public final BitmapDescriptorSource getInfoWindow(MarkerDelegate markerDelegate) {
        // A new Marker is built on every call, even when the delegate is the same.
        return BitmapDescriptorSourceFactory.wrap(this.adapter.getInfoWindow(new Marker(markerDelegate)));
    }

    @Override
    public final BitmapDescriptorSource getInfoContents(MarkerDelegate markerDelegate) {
        return BitmapDescriptorSourceFactory.wrap(this.adapter.getInfoContents(new Marker(markerDelegate)));
    }
}
