/*
 * Lets the user drag a bottom view between a minimum height (its height when first measured here)
 * and a maximum (that plus the header's height), then snaps it fully open or closed on release.
 * onInterceptTouchEvent decides whether a move becomes a drag, ignoring moves over the current
 * page's favourite toggle and sideways swipes; once intercepted, onTouchEvent resizes the bottom
 * view by each move's vertical delta. Heights are captured lazily on an intercepted event once
 * bottomViewGroup and header are set. Progress goes to lScrollingCustom as a percentage, with a
 * max or min callback when a snap animation ends; when isActive is false, default touch handling
 * applies.
 */
package com.accenture.myrenault.ui.navigation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ToggleButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.accenture.myrenault.R
import java.util.WeakHashMap
import kotlin.math.abs
import kotlin.math.roundToInt
import unnamed.RegisteredFragmentPagerAdapter
import unnamed.ScrollStateListener

class BottomExpandingLayout : ConstraintLayout {

    private var favoriteButton: ToggleButton? = null

    /**
     * Recomputed on every intercepted move; onTouchEvent resizes only while it is true.
     */
    private var isDragging = false
    /**
     * -1 marks no gesture in progress; reset on up and cancel.
     */
    private var lastY = -1f
    private var lastX = -1f
    /**
     * All three stay 0 until manageMinHeight captures them, and the resize, percentage and
     * duration maths depend on them.
     */
    private var minHeight = 0
    private var midHeight = 0
    private var maxHeight = 0
    /**
     * Taken from the bottom view on first use and reused, so every height change writes to the
     * same params object before it is reassigned.
     */
    private lateinit var bottomParams: ViewGroup.LayoutParams

    var isActive = true
    private var animationDuration = 250

    /**
     * Caches each page fragment's favourite toggle by the fragment's hashCode so the view lookup
     * is not repeated on every move.
     */
    private val favoriteButtons = WeakHashMap<Int, ToggleButton>()

    var lScrollingCustom: ScrollStateListener? = null
    var bottomViewGroup: View? = null
    var header: View? = null

    var trackablePagerAdapter: RegisteredFragmentPagerAdapter? = null
    var viewPager: ViewPager? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Runs only while minHeight is 0, so the sizes are fixed once; bottom 200 and header 300 give
     * min 200, max 500, mid 350.
     */
    private fun manageMinHeight() {
        if (minHeight == 0) {
            val bottom = bottomViewGroup
            val headerView = header
            if (bottom != null && headerView != null) {
                minHeight = bottom.height
                maxHeight = headerView.height + minHeight
                midHeight = minHeight + (maxHeight - minHeight) / 2
            }
        }
    }

    private fun getActionMove(ev: MotionEvent): Boolean {
        isDragging = false
        val diffX = ev.x - lastX
        val diffY = ev.y - lastY
        lastX = ev.x
        lastY = ev.y
        // True when both axes moved less than 4px since the last event.
        val horizontalDiff = abs(diffX) < 4.0f && abs(diffY) < 4.0f
        // Counts as a sideways swipe when the horizontal move exceeds 1px and is at least half the
        // vertical move; dx=5, dy=8 qualifies.
        val swipe = abs(diffX) > 1.0f && abs(diffX) >= abs(diffY) / 2.0f
        // moves over the favorite button of the current page are not intercepted
        favoriteButton = retrieveFavoriteButton()
        if (isInsideView(favoriteButton, ev.rawX, ev.rawY)) {
            return false
        }
        if (bottomViewGroup != null && viewPager != null) {
            // bottom view fully expanded: only a band between 160dp and 220dp starts a drag
            if (isFullScrolled()) {
                // The band is 160dp to 220dp, scaled to pixels by display density and compared
                // with this layout's own y coordinate.
                isDragging = ev.y > (resources.displayMetrics.density * 160f)
                        && ev.y < (resources.displayMetrics.density * 220f)
                        && !swipe && !horizontalDiff
            } else {
                // While not fully expanded, any non-swipe move over the pager starts a drag.
                isDragging = if (isInsideView(viewPager, ev.rawX, ev.rawY)) !swipe else false
            }
        }
        return isDragging
    }

    /**
     * Returning true on a move routes the rest of the gesture to onTouchEvent; down, up and cancel
     * only update state and are never intercepted.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (isActive && ev != null) {
            ev?.let {
                manageMinHeight()
                when (it.action) {
                    MotionEvent.ACTION_MOVE -> {
                        return getActionMove(it)
                    }
                    MotionEvent.ACTION_DOWN -> {
                        // Every gesture starts its own reference point, even when the last one's
                        // up or cancel never reached this layout (a child disallowed interception).
                        lastX = it.x
                        lastY = it.y
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        lastX = -1f
                        lastY = -1f
                        isDragging = false
                    }
                }
            }
        } else {
            return super.onInterceptTouchEvent(ev)
        }
        return false
    }

    /**
     * Uses the cached toggle for the pager's current fragment, otherwise searches that fragment's
     * view for it; yields null if the pager, adapter, fragment, view or button is absent.
     */
    private fun retrieveFavoriteButton(): ToggleButton? {
        var o: ToggleButton? = null
        viewPager?.let {
            val currentItem = it.currentItem
            trackablePagerAdapter?.let {
                val registeredFragment = it.getRegisteredFragment(currentItem)
                registeredFragment?.let {
                    o = favoriteButtons[registeredFragment.hashCode()]
                    if (o == null) {
                        o = it.view?.findViewById(R.id.pub_booking_favorite)
                    }
                    o?.let {
                        favoriteButtons[registeredFragment.hashCode()] = it
                    }
                }
            }
        }
        return o
    }

    /**
     * Compares raw screen coordinates with the view's on-screen rectangle, inclusive, grown by
     * offset on each side.
     */
    private fun isInsideView(view: View?, x: Float, y: Float, offset: Int = 0): Boolean {
        if (view == null) {
            return false
        }

        val position = IntArray(2)
        view.getLocationOnScreen(position)

        return (x in (position[0] - offset).toFloat()..((position[0] + view.width) + offset).toFloat())
                && (y in (position[1] - offset).toFloat()..((position[1] + view.height) + offset).toFloat())
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!isActive) {
            return super.onTouchEvent(event)
        }
        when (event?.action) {
            MotionEvent.ACTION_MOVE -> {
                if (isDragging) {
                    // lastY moves with each event so each move applies only its own step.
                    val diffY = event.y - lastY
                    lastY = event.y
                    val roundDiff = diffY.roundToInt()
                    // New height is height minus diff, so moving the finger up grows the view.
                    reajustBottomHeight(roundDiff)
                }
            }
            MotionEvent.ACTION_UP -> {
                lastX = -1f
                lastY = -1f
                if (isDragging) {
                    // Snapping happens only at the end of a gesture that was dragging.
                    verifiedScrollState()
                }
                isDragging = false
            }
            else -> {
                super.onTouchEvent(event)
            }
        }
        return super.onTouchEvent(event)
    }

    private fun reajustBottomHeight(diff: Int) {
        bottomViewGroup?.let {
            if (!this::bottomParams.isInitialized) {
                bottomParams = it.layoutParams
            }
            // Height 300 with diff -20 gives 320, clamped to the range min to max before it is
            // applied.
            val newHeight = it.height - diff
            when {
                newHeight < minHeight -> bottomParams.height = minHeight
                newHeight > maxHeight -> bottomParams.height = maxHeight
                else -> bottomParams.height = newHeight
            }
            // The unclamped height is reported, so the percentage can fall outside 0 to 100 at the
            // limits.
            calculatedPercentage(newHeight)
            bottomViewGroup?.layoutParams = bottomParams
        }
    }

    fun adjustSizeToMax() {
        bottomViewGroup?.let {
            if (!this::bottomParams.isInitialized) {
                bottomParams = it.layoutParams
            }
            // Each frame writes the animated height to the params; onMaxScrolled fires only once
            // the animation ends.
            val animate = ValueAnimator.ofInt(it.height, maxHeight)
            animate.addUpdateListener {
                bottomParams.height = it.animatedValue as Int
                bottomViewGroup?.layoutParams = bottomParams
                calculatedPercentage(it.animatedValue as Int)
            }
            animate.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    lScrollingCustom?.onMaxScrolled()
                }
            })
            animate.duration = calculatedAnimationDuration(it, true).toLong()
            animate.start()
        }
    }

    fun adjustSizeToMin() {
        bottomViewGroup?.let {
            if (!this::bottomParams.isInitialized) {
                bottomParams = it.layoutParams
            }
            val animate = ValueAnimator.ofInt(it.height, minHeight)
            animate.addUpdateListener {
                bottomParams.height = it.animatedValue as Int
                bottomViewGroup?.layoutParams = bottomParams
                calculatedPercentage(it.animatedValue as Int)
            }
            animate.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    lScrollingCustom?.onMinScrolled()
                }
            })
            animate.duration = calculatedAnimationDuration(it, false).toLong()
            animate.start()
        }
    }

    private fun verifiedScrollState() {
        bottomViewGroup?.let {
            if (!this::bottomParams.isInitialized) {
                bottomParams = it.layoutParams
            }
            // Strictly above the midpoint snaps open; at or below it snaps closed.
            if (it.height > midHeight) {
                adjustSizeToMax()
            } else {
                adjustSizeToMin()
            }
        }
    }

    private fun calculatedPercentage(newHeight: Int) {
        // Integer share of the travel: min 200, max 500, height 350 gives 150*100/300 = 50.
        val percentageTotal = (newHeight - minHeight) * 100 / (maxHeight - minHeight)

        lScrollingCustom?.onScrollChanged(percentageTotal)
    }

    private fun isFullScrolled(): Boolean {
        // A 5px tolerance lets a height just short of max count as fully expanded.
        return bottomViewGroup!!.height >= maxHeight - 5
    }

    /**
     * The full 250 ms covers the distance between mid and the target end; max 500, mid 350, height
     * 425 growing gives 250*75/150 = 125 ms.
     */
    private fun calculatedAnimationDuration(currentBottom: View, isBigger: Boolean): Int {
        return if (isBigger) {
            animationDuration * (maxHeight - currentBottom.height) / (maxHeight - midHeight)
        } else {
            animationDuration * (currentBottom.height - minHeight) / (midHeight - minHeight)
        }
    }
}
