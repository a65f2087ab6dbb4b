/*
 * Turns a reachable-area answer into map drawings and a text label. It keeps the current drawer so
 * a new answer first removes the old area. onSuccess draws only when map, start and battery data
 * are all present. hideReachableAreaInfo clears both the drawing and the text.
 */
package unnamed

import android.content.Context
import com.accenture.myrenault.features.navigation.ui.ReachableTextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.pelderio.carrepo.models.reachablearea.ReachableAreaResponse
import com.pelderio.shared.facades.Resource

/**
 * Draws a reachable area answer on the map (the encoded polygon, or a circle of the battery
 * autonomy around the start) and shows the battery level and range under the button.
 */
class ReachableAreaHelper(private val reachableTextView: ReachableTextView) {

    /**
     * Null when nothing is on the map; otherwise the drawer that must be hidden before anything
     * new is drawn.
     */
    private var reachableAreaDrawer: ReachableAreaDrawer? = null

    /**
     * Returns false, drawing nothing, when there is no map, no start position or no battery level
     * and autonomy to show.
     */
    fun onSuccess(
        context: Context,
        resource: Resource<ReachableAreaResponse>,
        googleMap: GoogleMap?,
        batteryStatusEntity: BatteryStatusEntity?,
        startPosition: LatLng?,
        zoom: Boolean
    ): Boolean {
        val map = googleMap ?: return false
        val position = startPosition ?: return false
        // An early false leaves any area drawn earlier still on the map and the text unchanged.
        val batteryLevel = batteryStatusEntity?.batteryLevel ?: return false
        val batteryAutonomy = batteryStatusEntity.batteryAutonomy ?: return false
        // Removing the previous drawing first means two areas never overlap.
        reachableAreaDrawer?.hide()
        // A null geometry, as when the resource carries no data, is still passed on; the factory
        // chooses the drawer from the arguments.
        reachableAreaDrawer = ReachableAreaDrawerFactory.makeReachableDrawer(
            resource.data?.encodedGeometry, batteryAutonomy, position.latitude, position.longitude
        ).apply { draw(context, map, zoom) }
        reachableTextView.initWithText(batteryLevel, batteryAutonomy)
        return true
    }

    /**
     * Safe to call repeatedly: after the first call the drawer is null, so later calls only hide
     * the text again.
     */
    fun hideReachableAreaInfo() {
        reachableAreaDrawer?.hide()
        reachableAreaDrawer = null
        reachableTextView.hideText()
    }
}
