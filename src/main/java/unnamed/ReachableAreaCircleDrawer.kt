/*
 * Draws the reachable area as a circle around a fixed point, sized from the battery autonomy, and
 * can zoom the map to fit it. draw stores the added circle so that hide can remove it and
 * getZoomLevel can size the camera from it. hide clears the field, so a second call does nothing.
 */
package unnamed

import android.content.Context
import android.os.RemoteException
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.pelderio.help.R
import kotlin.math.ln

class ReachableAreaCircleDrawer(private val batteryAutonomy: Int, private val latitude: Double,
                                private val longitude: Double) : ReachableAreaDrawer {
    private var circle: Circle? = null

    override fun hide() {
        circle?.let {
            try {
                it.remove()
            } catch (e: RemoteException) {
                // A remote failure is rethrown as the map library's unchecked exception, and the
                // field is then not cleared.
                throw RuntimeRemoteException(e)
            }
        }
        circle = null
    }

    /**
     * Kilometres become metres divided by 1.414. For example, 200 gives 200000 / 1.414 ≈ 141443 m,
     * and a null autonomy gives 0.
     */
    private fun calculateRadius(batteryAutonomy: Int?): Double {
        var radius = (batteryAutonomy ?: 0).toDouble()
        radius *= 1000
        radius /= 1.414
        return radius
    }

    private fun makeCircle(context: Context, radius: Double, latitude: Double, longitude: Double): CircleOptions {
        val circleOptions = CircleOptions()
        circleOptions.radius(radius)
        circleOptions.center(LatLng(latitude, longitude))
        circleOptions.fillColor(ContextCompat.getColor(context, R.color.color_reachable_area_bg))
        circleOptions.strokeColor(ContextCompat.getColor(context, R.color.color_reachable_area_st))
        return circleOptions
    }

    override fun draw(context: Context, maps: GoogleMap, zoomToLocation: Boolean) {
        // Each call adds a new circle and replaces the stored one, so a circle that was not hidden
        // first stays on the map.
        circle = maps.addCircle(makeCircle(context, calculateRadius(batteryAutonomy), latitude, longitude))
        if (zoomToLocation) {
            zoomToCircle(LatLng(latitude, longitude), maps)
        }
    }

    private fun zoomToCircle(latLng: LatLng, map: GoogleMap) {
        val zoom = getZoomLevel(circle)
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
    }

    /**
     * The scale is 1.5 times the radius divided by 500. For example, 1000 gives a scale of 3 and a zoom
     * of 16 - log2(3), which truncates to 14. With no circle the zoom is 11.
     */
    fun getZoomLevel(circle: Circle?): Float {
        return circle?.run {
            // For the 141443 m radius: 212164 / 500 ≈ 424, log2 of that is about 8.73, so the zoom
            // is 16 − 8.73, which truncates to 7.
            val circle = (radius
                    + radius / 2)
            val scale = circle / 500
            (16 - ln(scale) / ln(2.0)).toInt().toFloat()
        } ?: 11f
    }

    companion object
}
