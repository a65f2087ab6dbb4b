package unnamed;

import com.instabug.library.core.ui.BasePresenter;

/**
 * Holds the thank-you view; the fragment reads its view reference.
 */
final class ThanksPresenterImpl extends BasePresenter<ThanksView> implements ThanksPresenter {

    public ThanksPresenterImpl(ThanksView view) {
        super(view);
    }

}
