/*
 * Marker presenter contract for the thank-you screen, adding nothing to BaseContract.Presenter.
 */
package unnamed;

import com.instabug.library.core.ui.BaseContract;

public interface ThanksPresenter extends BaseContract.Presenter {

}
