/*
 * Turns raw device angles into the four Surface rotations and tells the subclass only when the
 * rotation changes.
 */
package unnamed

import android.content.Context
import android.view.OrientationEventListener
import android.view.Surface

abstract class OrientationListener(context: Context) : OrientationEventListener(context) {

    private var lastOrientation = -1

    override fun onOrientationChanged(orientation: Int) {
        val currentOrientation = when (orientation) {
            // Angles within 30 degrees of a right angle snap to it, so 75 gives ROTATION_90.
            // Angles in the gaps give -1, which is recorded but not reported.
            !in 30..329 -> Surface.ROTATION_0
            in 60..119 -> Surface.ROTATION_90
            in 150..209 -> Surface.ROTATION_180
            in 240..299 -> Surface.ROTATION_270
            in 30..59 -> -1
            in 120..149 -> -1
            in 210..239 -> -1
            in 300..329 -> -1
            else -> -1
        }

        // The unknown angle -1 has to be excluded here, because the first branch would map it to
        // ROTATION_0.
        if (lastOrientation != currentOrientation && orientation != -1) {
            lastOrientation = currentOrientation

            if (currentOrientation != -1) {
                onViewOrientationChanged(currentOrientation)
            }
        }
    }

    abstract fun onViewOrientationChanged(orientation: Int)

    companion object {}
}
