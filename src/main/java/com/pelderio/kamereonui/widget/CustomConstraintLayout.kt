package com.pelderio.kamereonui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.SwipeDetector

/**
 * Lets a swipe gesture be claimed before children receive the touch stream.
 */
class CustomConstraintLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Created once and shared with gestureDetector, so a listener set later still reaches it.
     */
    private val swipeGestureListener = SwipeDetector()

    private val gestureDetector = GestureDetector(context, swipeGestureListener)

    /**
     * Interception of a gesture motion.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Every intercepted event is fed to the detector so it sees the full gesture sequence.
        val result = gestureDetector.onTouchEvent(ev)
        // Once the detector reports the gesture handled, the event is intercepted and children
        // stop receiving it.
        return if (result) result else super.onInterceptTouchEvent(ev)
    }

    /**
     * Main listener for swipe detection.
     * Delegates events to swipeGestureListener.
     * @param listener Implements callbacks to swipes from the detector.
     */
    fun setSwipeListener(listener: SwipeDetector.OnSwipeListener) {
        swipeGestureListener.onSwipeListener = listener
    }
}
