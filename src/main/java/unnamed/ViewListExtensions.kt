/*
 * Chainable helpers that set clickability or a click listener on every view in a list.
 */
package unnamed

import android.view.View

fun List<View>.isClickable(isClickable: Boolean): List<View> {
    forEach {
        it.isClickable = isClickable
    }
    return this
}

fun List<View>.setOnClickListener(enabled: Boolean = true, onClick: () -> Unit): List<View> {
    forEach {
        it.setOnClickListener {
            // enabled is fixed when the listener is set, and false still replaces any earlier
            // listener.
            if (enabled) onClick.invoke()
        }
    }
    return this
}
