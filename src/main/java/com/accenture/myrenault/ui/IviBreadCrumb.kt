/*
 * Draws a horizontal row of step dots joined by line segments and centred vertically, marking
 * steps before the current one as done, the current one with a ringed dot, and later ones as plain
 * dots. Drawable bounds and paints are set up in the constructor, onSizeChanged derives the gap
 * and the vertical offset, and onDraw draws nothing until that has happened. setStep and setBlue
 * change state and then invalidate to trigger a redraw.
 */
package com.accenture.myrenault.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.accenture.myrenault.R
import unnamed.ColorResolver

class IviBreadCrumb: View {

    private val circleSize = resources.getDimension(R.dimen.circle_size)
    private val dotWithoutCircle = context.getDrawable(R.drawable.dot_without_circle)
    private var yellowDotWithCircle = context.getDrawable(R.drawable.yellow_dot_with_circle)
    private var yellowDotWithoutCircle = context.getDrawable(R.drawable.yellow_dot_without_circle)
    /**
     * -1f means layout has not yet sized the view; onDraw skips drawing while either sentinel
     * remains.
     */
    private var stepSpacing = -1f
    private var lineWidth = 0f
    private var topOffset = -1f

    private val activePaint = Paint()
    private val inactivePaint = Paint()
    /**
     * Read from the first styled attribute and defaults to 0, in which case no dots are drawn.
     */
    private var stepCount: Int
    /**
     * 1-based index of the current step; dots with a lower index count as done.
     */
    private var step = 1

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        dotWithoutCircle?.setBounds(0, 0, circleSize.toInt(), circleSize.toInt())

        yellowDotWithCircle?.setBounds(0, 0, circleSize.toInt(), circleSize.toInt())
        yellowDotWithoutCircle?.setBounds(0, 0, circleSize.toInt(), circleSize.toInt())

        lineWidth = resources.getDimension(R.dimen.one_dp)

        activePaint.color = ColorResolver.getColor(resources, R.color.colorRenault)
        activePaint.strokeWidth = lineWidth
        inactivePaint.color = ColorResolver.getColor(resources, R.color.colorLightGray)

        val customAttrs = context.obtainStyledAttributes(attrs, R.styleable.IviBreadCrumb, defStyleAttr, 0)
        stepCount = customAttrs.getInteger(0, 0)
        customAttrs.recycle()
    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        if (stepSpacing == -1f || topOffset == -1f) {
            return
        }

        canvas?.save()

        // Every drawable is bounded at (0,0), so moving the origin to the left padding and the
        // vertical offset places the first dot.
        canvas?.translate(paddingLeft.toFloat(), topOffset)

        if (stepCount > 0) {
            for (i in 1..stepCount) {
                // With step=3 and stepCount=5, dots 1 and 2 are filled without a ring, dot 3 has
                // the ring and dots 4 and 5 are plain.
                if (step == i) {
                    yellowDotWithCircle?.draw(canvas)
                } else if (step > i) {
                    yellowDotWithoutCircle?.draw(canvas)
                } else {
                    dotWithoutCircle?.draw(canvas)
                }

                if (i < stepCount) {
                    // The segment runs from this dot's right edge to the next dot's left edge at
                    // mid-height, and is active only when step > i; with step=3, the segments
                    // after dots 1 and 2 are active and the rest inactive.
                    canvas?.drawLine(circleSize, circleSize / 2, stepSpacing + circleSize, circleSize / 2,
                            if (step <= i) inactivePaint else activePaint)
                    canvas?.translate(stepSpacing + circleSize, 0f)
                }
            }
        }

        canvas?.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Width left after the padding and all dots is split across stepCount-1 gaps; width 300,
        // no padding, circleSize 20, stepCount 5 gives (300-100)/4 = 50.
        stepSpacing = (width.toFloat() - ((paddingLeft + paddingRight).toFloat() + circleSize * stepCount)) / (stepCount - 1)
        topOffset = (height / 2 - circleSize / 2.0f) as Float
    }

    /**
     * Only the active colour and the two filled-dot drawables are replaced; the new drawables need
     * their bounds set again before drawing.
     */
    fun setBlue() {
        activePaint.color = ColorResolver.getColor(resources, R.color.colorZe)

        yellowDotWithCircle = context.getDrawable(R.drawable.blue_dot_with_circle)
        yellowDotWithCircle?.setBounds(0, 0, circleSize.toInt(), circleSize.toInt())

        yellowDotWithoutCircle = context.getDrawable(R.drawable.blue_dot_without_circle)
        yellowDotWithoutCircle?.setBounds(0, 0, circleSize.toInt(), circleSize.toInt())

        invalidate()
    }

    /**
     * The value is not range-checked: above stepCount every dot is drawn as done, and at 0 or
     * below every dot is plain.
     */
    fun setStep(step: Int) {
        this.step = step
        invalidate()
    }
}
