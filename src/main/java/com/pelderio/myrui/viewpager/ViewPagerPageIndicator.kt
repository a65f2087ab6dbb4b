/*
 * Renders a horizontal row of page markers for a ViewPager, with sizes, colors, spacing, gravity
 * and carousel mode read from styled attributes in init. computeFirstXY turns gravity, view size
 * and page count into the row's starting offset (translateX, translateY). It runs on every size
 * change and whenever pagerSize is set. onDraw hands off to drawIndicators, which moves the canvas
 * from that offset one fixed-width cell per page. As a page change listener, only page selection
 * updates currentPosition, and each property setter invalidates so the next frame shows the
 * change.
 */
package com.pelderio.myrui.viewpager

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.core.view.GravityCompat
import androidx.viewpager.widget.ViewPager
import com.pelderio.myrui.R
import kotlin.math.max
import unnamed.ColorResolver

/**
 * Draws one filled circle for each page. The current page uses the selected color and radius;
 * pages before it show a check icon unless carousel mode is on.
 */
class ViewPagerPageIndicator @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {
    private val indicatorPaint = Paint()

    /**
     * Index of the highlighted page; cells with a lower index count as already visited, and cells
     * with a higher one as upcoming.
     */
    var currentPosition = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Number of cells drawn; zero draws nothing. Setting it recomputes the starting offset,
     * because the width of a centered row depends on the count.
     */
    var pagerSize = 0
        set(value) {
            field = value
            computeFirstXY()
            invalidate()
        }

    private var gravity = Gravity.CENTER

    /**
     * Holds a color resource id, not a color value. The field initializer skips the setter, so the
     * paint color and icon tint are only applied once init assigns this property.
     */
    var selectedIndicatorColor = R.color.colorRenault
        set(value) {
            field = value
            selectedPaint.color = ColorResolver.resolve(resources,value)
            // mutate() gives this drawable its own state, so the tint below does not change other
            // drawables loaded from the same resource.
            checkIcon = checkIcon.mutate()
            checkIcon.setColorFilter(selectedPaint.color, PorterDuff.Mode.SRC_ATOP)
            invalidate()
        }

    var indicatorColor = R.color.colorPrimaryDark
        set(value) {
            field = value
            indicatorPaint.color = ColorResolver.resolve(resources,value)
            invalidate()
        }

    private var carouselMode = true
    private val selectedPaint = Paint()
    private var checkIcon: Drawable

    private var maxRadius: Float
    private val indicatorRadius: Float
    private val selectedIndicatorRadius: Float
    private var translateX = 0f
    private var translateY = 0f

    private val spaceSize: Float

    init {
        indicatorPaint.isAntiAlias = true
        selectedPaint.isAntiAlias = true
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ViewPagerpageIndicator, 0, 0)
        // Must be loaded before selectedIndicatorColor is assigned below, because that setter
        // tints checkIcon.
        checkIcon = resources.getDrawable(R.drawable.ic_check, context.theme)
        checkIcon.bounds = Rect(0, 0, checkIcon.intrinsicWidth, checkIcon.intrinsicHeight)

        try {
            selectedIndicatorColor = typedArray.getResourceId(R.styleable.ViewPagerpageIndicator_selectedIndicatorColor, R.color.colorRenault)

            indicatorColor = typedArray.getResourceId(R.styleable.ViewPagerpageIndicator_indicatorColor, R.color.colorPrimaryDark)

            indicatorRadius = typedArray.getDimension(R.styleable.ViewPagerpageIndicator_indicatorRadius,
                    resources.getDimension(R.dimen.pager_indicator_radius))

            selectedIndicatorRadius = typedArray.getDimension(R.styleable.ViewPagerpageIndicator_selectedIndicatorRadius,
                    resources.getDimension(R.dimen.pager_indicator_radius))

            maxRadius = max(selectedIndicatorRadius, indicatorRadius)
            // Half the cell width: the largest of both radii and half the icon's width or height.
            // Example: radii 4 and 6 with a 24x24 icon give 12, so every cell is 24 wide whatever
            // marker it holds.
            maxRadius = max(maxRadius, max(checkIcon.intrinsicWidth / 2f, checkIcon.intrinsicHeight / 2f))

            spaceSize = typedArray.getDimension(R.styleable.ViewPagerpageIndicator_spaceSize,
                    resources.getDimension(R.dimen.pager_indicator_space))

            gravity = typedArray.getInt(R.styleable.ViewPagerpageIndicator_indicatorGravity, Gravity.CENTER)
            carouselMode = typedArray.getBoolean(R.styleable.ViewPagerpageIndicator_carrouselMode,true)
        } finally {
            // Recycled in finally so the TypedArray is returned even when reading an attribute
            // throws.
            typedArray.recycle()
        }
    }

    /**
     * Left empty: the indicator changes only when a page is selected, not while a page is being
     * dragged.
     */
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        currentPosition = position
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (pagerSize != 0) {
            drawIndicators(canvas)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        computeFirstXY()
    }

    /**
     * Draw circles at x positions pre calculated
     * @param canvas see [View.onDraw]
     */
    private fun drawIndicators(canvas: Canvas?) {
        if (canvas != null) {
            // save/restore keeps the per-cell translations from leaking into anything drawn after
            // the indicator.
            canvas.save()
            canvas.translate(translateX, translateY)
            for (i in 0 until pagerSize) {
                if (i == currentPosition) {
                    canvas.drawCircle(maxRadius, maxRadius, selectedIndicatorRadius, selectedPaint)
                } else if (i > currentPosition) {
                    canvas.drawCircle(maxRadius, maxRadius, indicatorRadius, indicatorPaint)
                }
                else{
                    if(carouselMode){
                        canvas.drawCircle(maxRadius, maxRadius, indicatorRadius, indicatorPaint)
                    }
                    else{
                        checkIcon.draw(canvas)
                    }
                }
                // Advances one cell plus the gap, so each marker is drawn at the same local
                // coordinates.
                canvas.translate(spaceSize + 2 * maxRadius, 0f)
            }
            canvas.restore()
        }
    }

    /**
     * Compute first x position based on the provided gravity
     */
    private fun computeFirstXY() {
        translateX = when (gravity) {
            // For START or END the row begins right after the start padding.
            GravityCompat.START, GravityCompat.END -> paddingStart.toFloat()
            else -> {
                // Example: 3 pages, maxRadius 12 and spaceSize 8 give 72 + 16 = 88 px; in a 200 px
                // wide view the row starts at 56.
                val totalDrawWidth = 2 * maxRadius * pagerSize + spaceSize * (pagerSize - 1)
                val left = (width - totalDrawWidth) / 2
                left
            }
        }
        // Centers the cell vertically: height 50 and maxRadius 12 give 25 - 12 = 13. height / 2 is
        // integer division before the float subtraction.
        translateY = height / 2 - maxRadius
    }
}
