package unnamed;

import com.instabug.library.core.ui.BasePresenter;

/**
 * Holds the welcome view; the fragment reads its view reference.
 */
final class WelcomePresenterImpl extends BasePresenter<WelcomeView> implements WelcomePresenter {

    public WelcomePresenterImpl(WelcomeView view) {
        super(view);
    }

}
