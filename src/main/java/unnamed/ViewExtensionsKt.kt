/*
 * Extension helpers that apply one visibility, color, click listener or selection state to every
 * view in a list, plus color lookups through a Fragment or View context.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun List<View>.takeVisibilityGone() = forEach{ it.visibility = View.GONE }

fun View.takeVisibilityGone() {
    visibility = View.GONE
}

fun List<View>.takeVisibilityOn() = forEach{ it.visibility = View.VISIBLE }

/**
 * Each listener passes back the view it was set on, so a single lambda can tell which element was
 * clicked.
 */
inline fun List<View>.setOnClickListener(crossinline onClickListener: (View) -> Unit) {
    forEach { view ->
        view.setOnClickListener { onClickListener(view) }
    }
}

fun List<TextView>.setTextColor(color :Int) = forEach { it.setTextColor(color) }

/**
 * Selecting each TextView is what lets a marquee ellipsize start scrolling.
 */
fun List<TextView>.activateEllipsize() = forEach { it.isSelected = true }

fun List<AppCompatImageView>.setColorFilter(color :Int) = forEach { it.setColorFilter(color) }

fun List<View>.setBackgroundColor(color :Int) = forEach { it.setBackgroundColor(color) }

/**
 * requireContext throws IllegalStateException if the fragment is not attached.
 */
fun Fragment.getColor(id : Int) = ContextCompat.getColor(requireContext(), id)

fun View.getColor(id : Int) = ContextCompat.getColor(context, id)
