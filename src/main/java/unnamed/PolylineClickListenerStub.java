/*
 * Receives polyline clicks through the PolylineClickCallbackBase and passes the
 * OnPolylineClickListener a new Polyline that wraps the incoming delegate.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;

public final class PolylineClickListenerStub extends PolylineClickCallbackBase {
    private final GoogleMap.OnPolylineClickListener listener;

    public PolylineClickListenerStub(GoogleMap.OnPolylineClickListener onPolylineClickListener) {
        this.listener = onPolylineClickListener;
    }

    @Override
    public final void onPolylineClick(PolylineDelegate polylineDelegate) {
        this.listener.onPolylineClick(new Polyline(polylineDelegate));
    }
}
