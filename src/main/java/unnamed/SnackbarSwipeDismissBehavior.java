/*
 * Lets a snackbar be swiped away and watches touches on it. For the callback given at
 * construction, it calls the manager's pauseTimeout on touch down and cancelTimeout on release or
 * cancel.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.instabug.featuresrequest.ui.custom.SnackbarLayout;

final class SnackbarSwipeDismissBehavior extends SwipeDismissBehavior {
    private SnackbarManager.Callback listener;

    public SnackbarSwipeDismissBehavior(SnackbarManager.Callback listener) {
        this.listener = listener;
    }

    @Override
    public boolean canSwipeDismiss(View child) {
        // Only SnackbarLayout children can be swiped, and the cast in a depends on that.
        return child instanceof SnackbarLayout;
    }

    @Override
    public boolean a(CoordinatorLayout parent, View child, MotionEvent ev) {
        return handleTouchEvent(parent, (SnackbarLayout) child, ev);
    }

    private boolean handleTouchEvent(CoordinatorLayout parent, SnackbarLayout child, MotionEvent event) {
        // Touches outside the snackbar's bounds skip the timeout calls but still reach the base
        // behavior below.
        if (parent.isPointInChildBounds(child, (int) event.getX(), (int) event.getY())) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    SnackbarManager.getInstance().pauseTimeout(listener);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    SnackbarManager.getInstance().cancelTimeout(listener);
                    break;
            }
        }
        return super.a(parent, child, event);
    }

}
