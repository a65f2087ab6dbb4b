/*
 * Snaps the picker to the view the base helper finds closest, ignoring fling velocity, so a fling
 * never skips past items.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snap helper for the picker RecyclerView
 */
class PickerSnapHelper : LinearSnapHelper() {

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {

        // Returning NO_POSITION tells the caller there is no snap target.
        if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            return RecyclerView.NO_POSITION
        }

        // No snap view, for example with no children, means nothing to snap to.
        val currentView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION

        return layoutManager.getPosition(currentView).takeIf {
            it != RecyclerView.NO_POSITION
        } ?: return RecyclerView.NO_POSITION

    }


}
