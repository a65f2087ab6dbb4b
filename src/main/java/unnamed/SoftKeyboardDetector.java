/*
 * Watches an activity's root view to report soft-keyboard show and hide changes, and to record
 * editing steps as focus moves. A global layout listener compares the visible display frame
 * against the root height on each layout pass. It notifies the KeyboardVisibilityListener only
 * when that state flips. A global focus listener passes EditText focus changes to UserStepTracker.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import com.instabug.library.view.ViewUtils;

import java.lang.ref.WeakReference;

public final class SoftKeyboardDetector implements ViewTreeObserver.OnGlobalFocusChangeListener {

    public interface KeyboardVisibilityListener {
        void onKeyboardVisibilityChanged(boolean keyboardVisible);
    }
    /**
     * Kept public so callers can remove it from the view tree observer later. Nothing in this
     * class unregisters either listener.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private final KeyboardVisibilityListener keyboardListener;
    public final WeakReference<Activity> activityRef;

    public SoftKeyboardDetector(final Activity activity, KeyboardVisibilityListener keyboardListener) {
        activityRef = new WeakReference<>(activity);
        this.keyboardListener = keyboardListener;
        
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // The state is captured at construction, so the first layout pass reports only a real
            // change from the starting state.
            private boolean keyboardVisible = isKeyboardVisible(activity);

            @Override
            public final void onGlobalLayout() {
                final boolean currentVisibleState = isKeyboardVisible(activity);
                if (currentVisibleState != keyboardVisible) {
                    SoftKeyboardDetector.this.keyboardListener.onKeyboardVisibilityChanged(currentVisibleState);
                    keyboardVisible = currentVisibleState;
                }
            }
        };

        // Both listeners go on the decor root view's observer, so the activity must already have a
        // window when this runs.
        getDecorRootView(activity).getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        getDecorRootView(activity).getViewTreeObserver().addOnGlobalFocusChangeListener(this);
    }

    /**
     * Treats the keyboard as shown when the root height minus the visible frame height is more
     * than 100 dp converted to pixels. For example, a 2000 px root with a 1200 px frame leaves an
     * 800 px gap.
     */
    public static boolean isKeyboardVisible(Activity activity) {
        final Rect rect = new Rect();
        getDecorRootView(activity).getWindowVisibleDisplayFrame(rect);
        final int heightDiff = (activity.getWindow().getDecorView().getRootView().getHeight() - rect.height());
        return heightDiff > ViewUtils.convertDpToPx(activity, 100F);
    }

    @Override
    public final void onGlobalFocusChanged(final View oldFocus, final View newFocus) {
        // A focus change with no new focused view is ignored, so the tracker's focused view stays
        // as it was.
        if (newFocus == null) return;

        if (newFocus instanceof EditText) {
            // When focus moves from one EditText to another, an end-editing step is recorded for
            // the old view and a start-editing step for the new one. The first focus, with no old
            // view, records only the start.
            if (oldFocus == null || oldFocus != newFocus) {
                UserStepTracker.getInstance().focusedViewRef = new WeakReference<>(newFocus);
                UserStepTracker session = UserStepTracker.getInstance();
                if (oldFocus != null) {
                    session.addUserStep(com.instabug.library.model.j.a.END_EDITING, session.currentScreenName, UserStepTracker.describeView(new WeakReference<View>(oldFocus)), null);
                }
                if (newFocus != null) {
                    session.addUserStep(com.instabug.library.model.j.a.START_EDITING, session.currentScreenName, UserStepTracker.describeView(new WeakReference<View>(newFocus)), null);
                } else {
                    session.addUserStep(com.instabug.library.model.j.a.END_EDITING, session.currentScreenName, UserStepTracker.describeView(new WeakReference<View>(oldFocus)), null);
                }
            }
        } else {
            // When focus moves to any non-EditText view, the tracked focused view is cleared and
            // the keyboard is reported to the tracker as hidden.
            UserStepTracker.getInstance().focusedViewRef = null;
            UserStepTracker.getInstance().onKeyboardVisibilityChanged(false);
        }
    }

    /**
     * Returns null when given a null activity.
     */
    public static View getDecorRootView(Activity activity) {
        if (activity != null) {
            return activity.getWindow().getDecorView().getRootView();
        }
        return null;
    }
}
