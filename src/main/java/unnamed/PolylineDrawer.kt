/*
 * Default polyline rendering for map items: implementers turn items into points, and drawPolyline
 * styles those points and adds them to the map as one line.
 */
package unnamed

import com.google.android.gms.maps.model.PolylineOptions

import com.google.android.gms.maps.GoogleMap

import android.content.Context
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.pelderio.help.R

interface PolylineDrawer<V> {
    var mMap: GoogleMap?
    val context: Context

    /**
     * Draw a polyline, using passed items as value.
     * @param resource list of mappable item to add
     */
    fun drawPolyline(resource: List<MappableItem<V>>?) {
        val points = convertToLine(resource)
        mMap?.addPolyline(PolylineOptions().apply {
            width(10f)
            color(ContextCompat.getColor(context, R.color.polyline))
            jointType(JointType.ROUND)
            geodesic(false)
            addAll(points)
        })
    }
    /**
     * List order becomes drawing order; with a null map the conversion still runs but nothing is
     * drawn.
     */
    fun convertToLine(resource: List<MappableItem<V>>?): List<LatLng>
}
