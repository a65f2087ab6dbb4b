/*
 * Shows the view or sets it to GONE, so a hidden view takes no layout space.
 */
package unnamed

import android.view.View

fun View.flipping(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
