/*
 * Routes each touch event while Instabug is enabled. The event goes to the invocation manager only
 * if two-finger swipe left is a configured invocation event. Any non-null event is then passed to
 * the internal tracking delegate along with its activity.
 */
package unnamed;

import android.app.Activity;
import android.view.MotionEvent;

import com.instabug.library.Instabug;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.library.invocation.InvocationManager;
import com.instabug.library.tracking.InstabugInternalTrackingDelegate;

public final class TouchEventTracker {
    public static void dispatchTouch(MotionEvent motionEvent, Activity activity) {
        boolean hasSwipeEvent;
        if (!Instabug.isEnabled()) {
            return;
        }
        InstabugInvocationEvent[] currentInstabugInvocationEvents = InvocationManager.getInstance().getCurrentInstabugInvocationEvents();
        hasSwipeEvent = false;
        int length = currentInstabugInvocationEvents.length;
        int i = 0;
        // Linear scan that stops at the first match; for [SHAKE, TWO_FINGER_SWIPE_LEFT] it checks
        // index 0, then sets the flag at index 1.
        while (true) {
            if (i < length) {
                if (currentInstabugInvocationEvents[i] != InstabugInvocationEvent.TWO_FINGER_SWIPE_LEFT) {
                    i++;
                } else {
                    hasSwipeEvent = true;
                    break;
                }
            } else {
                break;
            }
        }
        if (hasSwipeEvent) {
            InvocationManager.getInstance().handle(motionEvent);
        }
        if (motionEvent != null) {
            InstabugInternalTrackingDelegate.getInstance().trackTouchEvent(motionEvent, activity);
        }
    }
}
