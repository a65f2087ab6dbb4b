/*
 * Layout callback that starts the thank-you image, title and subtitle animations on the fragment's
 * package-private views. The start offsets set on the animations produce the stagger. The fragment
 * must have filled those views before layout happens, as its initViews does before registering
 * this listener.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.view.animation.Animation;

final class ThanksAnimationListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SurveyThanksFragment fragment;
    final Animation imageAnimation;
    final Animation titleAnimation;
    final Animation subtitleAnimation;

    ThanksAnimationListener(SurveyThanksFragment surveyThanksFragment, Animation animation, Animation animation2, Animation animation3) {
        this.fragment = surveyThanksFragment;
        this.imageAnimation = animation;
        this.titleAnimation = animation2;
        this.subtitleAnimation = animation3;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        this.fragment.thanksImage.startAnimation(this.imageAnimation);
        this.fragment.titleView.startAnimation(this.titleAnimation);
        this.fragment.subtitleView.startAnimation(this.subtitleAnimation);
    }
}
