package unnamed

import android.content.Context
import android.os.RemoteException
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.pelderio.help.R
import kotlin.math.log

class ReachableAreaCircleDrawer(private val batteryAutonomy: Int, private val latitude: Double,
                                private val longitude: Double) : ReachableAreaDrawer {
    private var circle: erv? = null

    override fun hide() {
        circle?.let {
            try {
                it.a.remove()
            } catch (e: RemoteException) {
                // A RemoteException is rethrown unchecked, so callers do not have to handle it.
                throw RuntimeRemoteException(e)
            }
        }
        // The reference is cleared even when there was nothing to remove, so hide can be called
        // twice.
        circle = null
    }

    /**
     * Autonomy in km becomes metres divided by 1.414. For example, 100 becomes 100000 / 1.414,
     * about 70721 m.
     */
    private fun calculateRadius(batteryAutonomy: Int?): Double {
        var radius = (batteryAutonomy ?: 0).toDouble()
        radius *= 1000
        radius /= 1.414
        return radius
    }

    private fun makeCircle(context: Context, radius: Double, latitude: Double, longitude: Double): erw {
        val circleOptions = erw()
        circleOptions.p = radius
        circleOptions.m = LatLng(latitude, longitude)
        circleOptions.fillColor = et.getColor(context, R.color.color_reachable_area_bg)
        circleOptions.strokeColor = et.getColor(context, R.color.color_reachable_area_st)
        return circleOptions
    }

    override fun draw(context: Context, maps: epx, zoomToLocation: Boolean) {
        circle = maps.a(makeCircle(context, calculateRadius(batteryAutonomy), latitude, longitude))
        if (zoomToLocation) {
            zoomToCircle(LatLng(latitude, longitude), maps)
        }
    }

    private fun zoomToCircle(latLng: LatLng, map: epx) {
        // This reads the field, so it must run after draw has set circle.
        val zoom = getZoomLevel(circle)
        map.a(epw.a(latLng, zoom))
    }

    /**
     * The scale is 1.5 times b() divided by 500. For example, 1000 gives a scale of 3 and a zoom
     * of 16 - log2(3), which truncates to 14. With no circle the zoom is 11.
     */
    fun getZoomLevel(circle: erv?): Float {
        return circle?.run {
            val circle = (b()
                    + b() / 2)
            val scale = circle / 500
            (16 - log(scale) / log(2.0)).toInt().toFloat()
        } ?: 11f
    }

    companion object
}
