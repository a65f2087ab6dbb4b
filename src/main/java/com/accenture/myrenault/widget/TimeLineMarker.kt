/*
 * Draws a marker over a vertical line that runs through the view's centre. Sizes are fixed in dp
 * and converted once with the screen density. Each setter swaps one drawable and invalidates, and
 * onDraw places all three drawables from the current size and padding on every pass.
 */
package com.accenture.myrenault.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

/**
 * One step of a vertical timeline: a marker centred in the view, a line from the top edge down to
 * the marker (begin line) and one from the marker to the bottom edge (end line). A null line is
 * not drawn, so the first and last steps end the timeline.
 */
class TimeLineMarker @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    /**
     * The line is 2dp but never less than one pixel. At density 0.75 that is 1.5, truncated to 1;
     * at density 3 it is 6.
     */
    private val lineWidth = (2 * density).toInt().coerceAtLeast(1)
    /**
     * The marker is 12dp, which is 36 pixels at density 3.
     */
    private val markerSize = (12 * density).toInt()

    private var marker: Drawable? = ColorDrawable(Color.GRAY)
    private var beginLine: Drawable? = ColorDrawable(Color.GRAY)
    private var endLine: Drawable? = ColorDrawable(Color.GRAY)

    fun setMarker(marker: Drawable?) {
        this.marker = marker
        invalidate()
    }

    fun setBeginLine(beginLine: Drawable?) {
        this.beginLine = beginLine
        invalidate()
    }

    fun setEndLine(endLine: Drawable?) {
        this.endLine = endLine
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = markerSize + paddingLeft + paddingRight
        // The wanted size is the marker plus padding. resolveSize uses an exact spec as given and
        // caps the wanted size by an at-most spec.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(markerSize + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX = paddingLeft + (width - paddingLeft - paddingRight) / 2
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2
        val half = markerSize / 2
        beginLine?.run {
            setBounds(centerX - lineWidth / 2, 0, centerX + (lineWidth + 1) / 2, centerY - half)
            draw(canvas)
        }
        endLine?.run {
            setBounds(centerX - lineWidth / 2, centerY + half, centerX + (lineWidth + 1) / 2, height)
            draw(canvas)
        }
        // The marker is drawn last so it covers the line ends.
        marker?.run {
            setBounds(centerX - half, centerY - half, centerX + half, centerY + half)
            draw(canvas)
        }
    }
}
