/*
 * Marker presenter contract for the welcome screen, adding nothing to BaseContract.Presenter.
 */
package unnamed;

import com.instabug.library.core.ui.BaseContract;

public interface WelcomePresenter extends BaseContract.Presenter {

}
