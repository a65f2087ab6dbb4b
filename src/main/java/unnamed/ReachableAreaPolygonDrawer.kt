package unnamed

import android.content.Context
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.PolyUtil
import com.pelderio.help.R

class ReachableAreaPolygonDrawer(private val encodedPath: String) : ReachableAreaDrawer {
    private var polygon: ese? = null

    override fun hide() {
        // Clearing the reference after removing the polygon means a second hide does nothing.
        polygon?.remove()
        polygon = null
    }

    /**
     * The path is decoded here and again when zooming, so both use the same points.
     */
    private fun makePolygon(context: Context, encodedPath: String): esf {
        val polyPoints = PolyUtil.decode(encodedPath)
        val polylineOptions = esf().apply {
            cC = 4.0f
            fillColor = et.getColor(context, R.color.color_reachable_area_bg)
            strokeColor = et.getColor(context, R.color.color_reachable_area_st)
        }.a(polyPoints)
        return polylineOptions.apply { rM = true }
    }

    override fun draw(context: Context, googleMap: epx, zoom: Boolean) {
        polygon = googleMap.a(makePolygon(context, encodedPath))
        if (zoom) {
            zoomToPolyline(encodedPath, googleMap)
        }
    }

    private fun zoomToPolyline(encodedPath: String, googleMap: epx) {
        //Zoom map to fit the drawn polygon
        val polyPoints = PolyUtil.decode(encodedPath)
        // Building these bounds from an empty path throws, because build() needs at least one
        // included point.
        val latLngBounds = LatLngBounds.Builder()
        for (point in polyPoints) {
            latLngBounds.include(point)
        }

        // This keeps 150 px between the polygon and the map edges.
        val padding = 150
        googleMap.a(epw.a(latLngBounds.build(), padding))
    }

    companion object
}
