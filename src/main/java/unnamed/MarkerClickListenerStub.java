/*
 * Forwards marker clicks to an OnMarkerClickListener, wrapping the delegate in a new Marker and
 * returning the listener's boolean unchanged to the caller.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;

final class MarkerClickListenerStub extends MarkerClickCallbackBase {
    private final GoogleMap.OnMarkerClickListener listener;

    MarkerClickListenerStub(GoogleMap.OnMarkerClickListener onMarkerClickListener) {
        this.listener = onMarkerClickListener;
    }

    @Override
    public final boolean onMarkerClick(MarkerDelegate markerDelegate) {
        return this.listener.onMarkerClick(new com.google.android.gms.maps.model.Marker(markerDelegate));
    }
}
