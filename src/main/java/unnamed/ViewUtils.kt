/*
 * Fades a view to transparent over 300 ms. ViewPropertyAnimator starts on its own at the next
 * frame, so no start() is needed.
 */
package unnamed

import android.view.View

/**
 * Small view helpers of the profile screen's floating button.
 */
object ViewUtils {

    /** Fades the view out: its alpha goes back to 0. */
    @JvmStatic
    fun resetAlpha(view: View) {
        view.animate().alpha(0f).setDuration(300)
    }
}
