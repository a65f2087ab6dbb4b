/*
 * One-shot layout listener: once the view has a non-zero size, it unregisters itself so later
 * layout passes do not repeat the call, then asks the screen to re-place the address marker.
 */
package unnamed

import android.view.View
import android.view.ViewTreeObserver

class ReachableLayoutListener(val view: View,val screen: CarLocationScreen) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            screen.reInitAddressMarker()
        }
    }
}
