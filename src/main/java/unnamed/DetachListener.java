/*
 * Hooks a FeatureSnackbar's layout so that, when the layout calls lR, the snackbar is hidden if
 * the manager still holds it as current or next.
 */
package unnamed;

import com.instabug.featuresrequest.ui.custom.SnackbarLayout;

final class DetachListener implements SnackbarLayout.a {
    final FeatureSnackbar snackbar;

    DetachListener(FeatureSnackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public void lR() {
        // Detached while still shown or queued: hide it on the main thread
        if (SnackbarManager.getInstance().isShownOrQueued(snackbar.managerCallback)) {
            // Posting defers hide, which removes the layout from its parent, until after the
            // layout's own lR call has returned.
            FeatureSnackbar.handler.post(new Runnable() {
                @Override
                public void run() {
                    snackbar.hide();
                }
            });
        }
    }
}
