package unnamed

import android.content.Context

/**
 * draw adds a shape to the map and hide removes the last shape drawn.
 */
interface ReachableAreaDrawer {
    fun draw(context: Context, googleMap: epx, zoom: Boolean)
    fun hide()
}
