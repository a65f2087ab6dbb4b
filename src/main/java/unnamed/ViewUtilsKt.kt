/*
 * Kotlin extension helpers that apply one visibility, click listener, text color, color filter,
 * background or selection setting to a view or a list of views, plus a color lookup for fragments.
 */
package unnamed

import androidx.core.content.ContextCompat

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment

internal fun View.takeVisibilityGone() {
    visibility = GONE
}

internal fun List<View>.takeVisibilityGone() {
    forEach { it.visibility = GONE }
}

internal fun List<View>.takeVisibilityOn() {
    forEach { it.visibility = VISIBLE }
}

internal fun List<View>.setOnClickListener(onClickListener: (View) -> Unit) {
    // The callback receives the clicked view itself, so one handler can tell the list entries
    // apart.
    forEach { am -> am.setOnClickListener { onClickListener.invoke(am) } }
}

internal fun List<TextView>.setTextColor(color: Int) {
    forEach { it.setTextColor(color) }
}

internal fun List<TextView>.activateEllipsize() {
    // Marquee scrolling only runs while a TextView is selected, so each one is marked selected.
    forEach { it.isSelected = true }
}

internal fun List<AppCompatImageView>.setColorFilter(color: Int) {
    forEach { it.setColorFilter(color) }
}

internal fun List<View>.setBackgroundColor(color: Int) {
    forEach { it.setBackgroundColor(color) }
}

internal fun Fragment.getColor(id: Int): Int {
    // requireContext throws IllegalStateException when the fragment is not attached, so call this
    // only while it is attached.
    return ContextCompat.getColor(requireContext(), id)
}
