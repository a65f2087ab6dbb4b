/*
 * Defers a snackbar's slide-in until its layout calls lS, then runs animateIn once and unregisters
 * itself.
 */
package unnamed;

import com.instabug.featuresrequest.ui.custom.SnackbarLayout;

final class LayoutChangeListener implements SnackbarLayout.b {
    final FeatureSnackbar snackbar;

    LayoutChangeListener(FeatureSnackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public void lS() {
        snackbar.animateIn();
        snackbar.layout.setOnLayoutChangeListener(null);
    }
}
