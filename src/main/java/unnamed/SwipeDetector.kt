/*
 * Turns horizontal scroll and fling gestures into left or right swipe callbacks. onDown clears a
 * flag at the start of each gesture. Scrolls and flings then measure the horizontal distance from
 * the first touch. When the distance is in range, the listener is called once per gesture.
 */
package unnamed

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

class SwipeDetector : GestureDetector.SimpleOnGestureListener() {

    companion object {
        private const val SWIPE_MIN_DISTANCE = 100.0f
        private const val SWIPE_MAX_DISTANCE = 1000.0f
    }

    var onSwipeListener: OnSwipeListener? = null

    /**
     * Set once a swipe has reached the listener, and reset in onDown, so later scroll or fling
     * events of the same gesture do not fire it again.
     */
    private var swipeHandled = false

    interface OnSwipeListener {
        fun onRightSwipe()
        fun onLeftSwipe()
    }

    override fun onDown(e: MotionEvent): Boolean {
        swipeHandled = false
        return super.onDown(e)
    }

    override fun onFling(firstEvent: MotionEvent?, secondEvent: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        return handleMotions(firstEvent, secondEvent)
    }

    override fun onScroll(firstEvent: MotionEvent?, secondEvent: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        return handleMotions(firstEvent, secondEvent)
    }

    private fun handleMotions(e1: MotionEvent?, e2: MotionEvent?): Boolean {
        // Once handled, later events of this gesture are reported as consumed without calling the
        // listener.
        if (swipeHandled) return true
        // A missing event counts as x = 0. The value is positive when the finger moved left: a
        // start at 500 and a current point at 300 give 200, which is a left swipe.
        val difference = (e1?.x ?: 0.0f) - (e2?.x ?: 0.0f)
        val absDifference = abs(difference)

        // The swipe is only consumed when a listener is set
        swipeHandled = if (absDifference in SWIPE_MIN_DISTANCE..SWIPE_MAX_DISTANCE) {
            if (difference > 0) {
                onSwipeListener?.onLeftSwipe() != null
            } else {
                onSwipeListener?.onRightSwipe() != null
            }
        } else false
        return swipeHandled
    }
}
