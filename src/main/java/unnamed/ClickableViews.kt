/*
 * The first helper returns its argument unchanged, so it can be passed straight into the second.
 */
package unnamed

import android.view.View

/**
 * Marks each view clickable or not and gives the same views back, for setOnClickListener below
 * (StatusItem registers its icon and text this way).
 */
fun isClickable(views: List<View>, clickable: Boolean): List<View> {
    views.forEach { it.isClickable = clickable }
    return views
}

/**
 * Clickable views each call onClick when tapped; otherwise their click listeners are removed.
 */
fun setOnClickListener(views: List<View>, clickable: Boolean, onClick: () -> Unit) {
    views.forEach { view ->
        if (clickable) {
            // View.setOnClickListener also makes the view clickable.
            view.setOnClickListener { onClick() }
        } else {
            view.setOnClickListener(null)
            // Clearing the listener leaves the view clickable, so the flag is reset separately.
            view.isClickable = false
        }
    }
}
