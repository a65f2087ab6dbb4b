/*
 * Links swipe gestures on a snackbar to the manager: swiping it away dismisses with event 0, and
 * the timeout is paused while dragging or settling, then rescheduled in full when the swipe
 * returns to idle.
 */
package unnamed;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

final class SwipeListener implements SwipeDismissBehavior.OnDismissListener {
    final FeatureSnackbar snackbar;

    SwipeListener(FeatureSnackbar snackbar) {
        this.snackbar = snackbar;
    }
    @Override
    public void onDismiss(View view) {
        snackbar.dismiss(0);
    }

    @Override
    public void onDragStateChanged(int event) {
        switch (event) {
            case SwipeDismissBehavior.STATE_DRAGGING:
            case SwipeDismissBehavior.STATE_SETTLING:
                SnackbarManager.getInstance().pauseTimeout(snackbar.managerCallback);
                break;
            case SwipeDismissBehavior.STATE_IDLE:
                SnackbarManager.getInstance().cancelTimeout(snackbar.managerCallback);
                break;
        }
    }
}
