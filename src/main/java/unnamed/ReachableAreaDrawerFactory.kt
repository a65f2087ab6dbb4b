/*
 * Chooses the overlay: any non-null encoded path gives a polygon drawer, and only a null path
 * falls back to the circle built from autonomy and coordinates.
 */
package unnamed

class ReachableAreaDrawerFactory {

    companion object {
        fun makeReachableDrawer(encodedPath: String?, batteryAutonomy: Int, latitude: Double,
                                longitude: Double): ReachableAreaDrawer {
            return encodedPath?.let { ReachableAreaPolygonDrawer(it) } ?: ReachableAreaCircleDrawer(batteryAutonomy,
                latitude, longitude)
        }
    }

}
