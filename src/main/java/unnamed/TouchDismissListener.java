/*
 * Dismisses the snackbar with event 3 when a touch is released, and returns false so the touch
 * event is not consumed here.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class TouchDismissListener implements View.OnTouchListener {
    final FeatureSnackbar snackbar;

    public TouchDismissListener(FeatureSnackbar snackbar) {
        this.snackbar = snackbar;
    }


    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            snackbar.dismiss(3);
        }
        return false;
    }
}
