package unnamed;

import com.google.android.gms.maps.GoogleMap;

/**
 * Forwards polygon clicks, wrapping each delegate in a new Polygon before calling the listener.
 */
public final class PolygonClickListenerStub extends PolygonClickCallbackBase {
    private final GoogleMap.OnPolygonClickListener listener;

    public PolygonClickListenerStub(GoogleMap.OnPolygonClickListener onPolygonClickListener) {
        this.listener = onPolygonClickListener;
    }

    @Override
    public final void onPolygonClick(PolygonDelegate polygonDelegate) {
        this.listener.onPolygonClick(new Polygon(polygonDelegate));
    }
}
