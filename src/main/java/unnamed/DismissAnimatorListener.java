/*
 * Ends the property-animator dismissal of a FeatureSnackbar: as the slide-up starts, cI and m are
 * faded from alpha 1 to 0 over 180 ms, and when it ends the snackbar is hidden and removed.
 */
package unnamed;

import android.view.View;

import com.instabug.featuresrequest.ui.custom.SnackbarLayout;

final class DismissAnimatorListener extends ViewAnimatorListener {
    final FeatureSnackbar snackbar;
    final int dismissEvent;

    DismissAnimatorListener(FeatureSnackbar snackbar, int dismissEvent) {
        this.snackbar = snackbar;
        this.dismissEvent = dismissEvent;
    }

    @Override
    public void onAnimationStart(View view) {
        SnackbarLayout layout = snackbar.layout;
        ViewAnimators.setAlpha(layout.cI, 1f);
        ViewAnimators.animate(layout.cI).alpha(0f).setDuration(180L).setStartDelay(0L).start();

        // m is faded only when visible, the same condition animateIn uses for its fade-in.
        if (layout.m.getVisibility() == View.VISIBLE) {
            ViewAnimators.setAlpha(layout.m, 1f);
            ViewAnimators.animate(layout.m).alpha(0f).setDuration(180L).setStartDelay(0L)
                    .start();
        }
    }

    @Override
    public void onAnimationEnd(View view) {
        snackbar.hide();
    }
}
