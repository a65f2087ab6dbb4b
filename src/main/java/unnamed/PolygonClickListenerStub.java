/*
 * Receives polygon clicks through the zzbe base and passes the OnPolygonClickListener a new
 * Polygon that wraps the incoming zzw delegate.
 */
package unnamed;

import com.google.android.gms.internal.maps.zzw;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.zzbe;
import com.google.android.gms.maps.model.Polygon;

public final class PolygonClickListenerStub extends zzbe {
    private final GoogleMap.OnPolygonClickListener listener;

    public PolygonClickListenerStub(GoogleMap.OnPolygonClickListener onPolygonClickListener) {
        this.listener = onPolygonClickListener;
    }

    @Override
    public final void zza(zzw polygonDelegate) {
        // A Polygon wrapper is built on every click, even for the same delegate.
        this.listener.onPolygonClick(new Polygon(polygonDelegate));
    }
}
