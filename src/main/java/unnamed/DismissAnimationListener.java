/*
 * Ends the older view-animation dismissal: once the ib_fr_top_out animation finishes, hide clears
 * the manager's slot for this snackbar and removes its layout.
 */
package unnamed;

import android.view.animation.Animation;

final class DismissAnimationListener implements Animation.AnimationListener {
    final FeatureSnackbar snackbar;
    final int dismissEvent;

    DismissAnimationListener(FeatureSnackbar snackbar, int dismissEvent) {
        this.snackbar = snackbar;
        this.dismissEvent = dismissEvent;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        snackbar.hide();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
