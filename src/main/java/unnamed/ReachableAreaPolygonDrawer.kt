/*
 * Draws the reachable area as a polygon decoded from an encoded polyline path and can move the
 * camera to fit it. The added polygon is kept so that hide can remove it.
 */
package unnamed

import android.content.Context
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.maps.android.PolyUtil
import com.pelderio.help.R

class ReachableAreaPolygonDrawer(private val encodedPath: String) : ReachableAreaDrawer {
    private var polygon: Polygon? = null

    override fun hide() {
        polygon?.remove()
        polygon = null
    }

    private fun makePolygon(context: Context, encodedPath: String): PolygonOptions {
        // The path uses the polyline encoding of the maps utility library, and an empty string
        // decodes to no points.
        val polyPoints = PolyUtil.decode(encodedPath)
        val polylineOptions = PolygonOptions().apply {
            strokeWidth(4.0f)
            fillColor(ContextCompat.getColor(context, R.color.color_reachable_area_bg))
            strokeColor(ContextCompat.getColor(context, R.color.color_reachable_area_st))
        }.addAll(polyPoints)
        // Geodesic edges follow great circles instead of straight screen lines.
        return polylineOptions.apply { geodesic(true) }
    }

    override fun draw(context: Context, googleMap: GoogleMap, zoom: Boolean) {
        // Each draw adds a new polygon and replaces the stored reference, so hide should run
        // before drawing again.
        polygon = googleMap.addPolygon(makePolygon(context, encodedPath))
        if (zoom) {
            zoomToPolyline(encodedPath, googleMap)
        }
    }

    private fun zoomToPolyline(encodedPath: String, googleMap: GoogleMap) {
        //Zoom map to fit the drawn polygon
        val polyPoints = PolyUtil.decode(encodedPath)
        // This guard is needed because LatLngBounds.Builder.build throws when no point was
        // included.
        if (polyPoints.isEmpty()) return
        val latLngBounds = LatLngBounds.Builder()
        for (point in polyPoints) {
            latLngBounds.include(point)
        }

        // The 150-pixel padding keeps the outline off the map edges. A bounds update with padding
        // throws if the map has not been laid out yet.
        val padding = 150
        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds.build(), padding))
    }

    companion object
}
