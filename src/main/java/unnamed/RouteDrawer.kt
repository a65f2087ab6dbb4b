/*
 * Draws a route as a polyline through LatLng items, marks the first and last items with start and
 * end icons, then moves the camera to frame them.
 */
package unnamed

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap

import android.content.Context
import android.os.RemoteException
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.RuntimeRemoteException

class RouteDrawer(
    override val context: Context,
    override var mMap: GoogleMap?,
    var iconStart: Int,
    var iconEnd: Int
) :
    PolylineDrawer<LatLng> {
    /**
     * Gets mMap only once, at construction, so reassigning mMap later does not change which map
     * receives markers.
     */
    val markerDrawer: MarkerManagerImpl<LatLng> = MarkerManagerImpl(context, mMap)

    override fun drawPolyline(resource: List<MappableItem<LatLng>>?) {
        val builder = LatLngBounds.Builder()
        super.drawPolyline(resource)
        resource?.run {
            firstOrNull()?.run {
                markerDrawer.addMarker(this, iconStart)
                builder.include(this.itemResult)
            }
        }
        resource?.run {
            lastOrNull()?.run {
                // With a one-item list, that item gets both markers and item.marker ends up
                // pointing to the end marker.
                markerDrawer.addMarker(this, iconEnd)
                builder.include(this.itemResult)
            }
        }
        // Building empty bounds throws, and any non-empty list has already included its first
        // item; 150 is the padding in pixels.
        if (!resource.isNullOrEmpty()) {
            val cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), 150)
            mMap?.moveCamera(cameraUpdate)
        }
    }

    override fun convertToLine(resource: List<MappableItem<LatLng>>?): List<LatLng> =
        resource?.map { it.itemResult } ?: emptyList()
}
