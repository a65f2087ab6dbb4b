/*
 * The contract for drawing and removing a reachable-area overlay on a map, with optional zoom.
 */
package unnamed

import android.content.Context
import com.google.android.gms.maps.GoogleMap

interface ReachableAreaDrawer {
    fun draw(context: Context, googleMap: GoogleMap, zoom: Boolean)
    fun hide()
}
