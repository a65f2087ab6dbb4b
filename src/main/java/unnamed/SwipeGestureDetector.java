/*
 * Turns GestureDetector callbacks into taps and four-direction swipes, which it reports to a
 * SwipeListener. A fling counts only along its dominant axis and must pass distance and speed
 * minimums. Vertical swipes also need a higher, device-dependent speed.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.instabug.library.Instabug;
import com.instabug.library.internal.device.InstabugDeviceProperties;
import com.instabug.library.util.InstabugSDKLogger;

public final class SwipeGestureDetector extends GestureDetector.SimpleOnGestureListener {
    private final SwipeListener listener;

    public SwipeGestureDetector(SwipeListener listener) {
        this.listener = listener;
    }

    private static float getFlingThreshold() {
        // Tablets use the lower vertical threshold, 3000 instead of 6000 pixels per second.
        if (InstabugDeviceProperties.isTablet(Instabug.getApplicationContext()))
            return 3000f;

        return 6000f;
    }

    @Override
    public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
        try {
            float diffY = event2.getY() - event1.getY();
            float diffX = event2.getX() - event1.getX();
            if (Math.abs(diffX) > Math.abs(diffY)) {
                // For example, dx -400, dy 100 and vx -1000 is horizontal, passes both minimums
                // and reports a left swipe.
                if (Math.abs(diffX) > 300 && Math.abs(velocityX) > 800) {
                    if (diffX > 0)
                        listener.onSwipeRight();
                    else
                        listener.onSwipeLeft();
                } else {
                    return false;
                }
            } else {
                if (Math.abs(diffY) > 300 && Math.abs(velocityY) > 800) {
                    if (diffY > 0) {
                        // A vertical fling that passes 300 and 800 but not this threshold still
                        // returns true without notifying the listener.
                        if (Math.abs(velocityY) > getFlingThreshold())
                            listener.onSwipeDown();
                    } else {
                        if (Math.abs(velocityY) > getFlingThreshold())
                            listener.onSwipeUp();
                    }

                } else {
                    return false;
                }
            }
        } catch (Exception exception) {
            // Any failure is logged, and the fling is reported as unhandled.
            InstabugSDKLogger.e(this, exception.getMessage(), exception);
            return false;
        }

        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Claiming every down lets GestureDetector report the gesture as handled, so its later
        // events keep arriving.
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // This callback runs only once GestureDetector knows no double tap follows, and the super
        // call returns false.
        listener.onTap();
        return super.onSingleTapConfirmed(e);
    }

    public interface SwipeListener {
        void onTap();

        void onSwipeLeft();

        void onSwipeUp();

        void onSwipeDown();

        void onSwipeRight();
    }
}
