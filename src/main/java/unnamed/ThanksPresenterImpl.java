package unnamed;

import com.instabug.library.core.ui.BasePresenter;

/**
 * Holds the thank-you view; the fragment reads its view reference.
 */
final class ThanksPresenterImpl extends BasePresenter<ThanksView> implements ThanksPresenter {
    // Lets the fragments of this package read the view reference that BasePresenter keeps protected.
    java.lang.ref.WeakReference<ThanksView> view() { return view; }

    public ThanksPresenterImpl(ThanksView view) {
        super(view);
    }

}
