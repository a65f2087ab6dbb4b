/*
 * Empty presenter contract for a screenshot screen, adding nothing to BaseContract.Presenter.
 */
package unnamed;

import com.instabug.library.core.ui.BaseContract;

public interface ScreenshotPresenterContract extends BaseContract.Presenter {
}
