package unnamed;

import com.instabug.library.core.ui.BasePresenter;

/**
 * Holds the welcome view; the fragment reads its view reference.
 */
final class WelcomePresenterImpl extends BasePresenter<WelcomeView> implements WelcomePresenter {
    // Lets the fragments of this package read the view reference that BasePresenter keeps protected.
    java.lang.ref.WeakReference<WelcomeView> view() { return view; }

    public WelcomePresenterImpl(WelcomeView view) {
        super(view);
    }

}
