/*
 * Presenter for the new-features view that receives swipe and resize callbacks. Only vertical
 * swipes act, asking the view to refresh if it is still attached; the other callbacks are empty.
 */
package unnamed;

import android.view.GestureDetector;

import com.instabug.library.core.ui.BasePresenter;

public final class NewFeaturesPresenter extends BasePresenter<NewFeaturesView> implements NewFeaturesPresenterContract, SwipeGestureDetector.SwipeListener, SurveyResizer.ResizeListener {
    GestureDetector gestureDetector;

    public NewFeaturesPresenter(NewFeaturesView newFeaturesView) {
        super(newFeaturesView);
    }

    @Override
    public final void onCollapse() {
    }

    @Override
    public final void onSwipeRight() {
    }

    @Override
    public final void onTap() {
    }

    @Override
    public final void onSwipeLeft() {
    }

    @Override
    public final void onSwipeUp() {
        // this.view.get() can return null once the view is gone, and in that case the refresh is
        // skipped.
        NewFeaturesView newFeaturesView = this.view.get();
        if (newFeaturesView != null) {
            newFeaturesView.refresh();
        }
    }

    @Override
    public final void onSwipeDown() {
        NewFeaturesView newFeaturesView = this.view.get();
        if (newFeaturesView != null) {
            newFeaturesView.refresh();
        }
    }
}
