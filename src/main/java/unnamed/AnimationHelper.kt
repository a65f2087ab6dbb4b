/*
 * Supplies the shared expand animation and works out how much width a container leaves for content
 * once scroll arrows are subtracted.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.pelderio.myrui.R

class AnimationHelper {
    companion object {

        private val screenWidth: Int
            get() = Resources.getSystem().displayMetrics.widthPixels

        fun getExpandAnimation(context: Context): Animation = AnimationUtils.loadAnimation(context, R.anim.expand)

        fun getContainerWidth(container: View, hasScrollArrow: Boolean): Int {
            // Counts the arrow width twice, and counts 0 when hasScrollArrow is false.
            val arrowsWidth = getScrollArrowWidth(container.context, hasScrollArrow) * 2

            // Before layout, measuredWidth is 0, so the device screen width from system resources
            // stands in for it.
            val width = if (container.measuredWidth > 0) {
                container.measuredWidth
            } else {
                screenWidth
            }

            return width - arrowsWidth
        }

        private fun getScrollArrowWidth(context: Context, hasScrollArrow: Boolean): Int {
            return if (hasScrollArrow) context.resources.getDimension(R.dimen.scroll_arrow_width).toInt() else 0
        }
    }
}
