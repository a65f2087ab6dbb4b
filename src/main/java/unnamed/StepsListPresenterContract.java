/*
 * Marker contract for the steps list presenter, adding nothing to BaseContract.Presenter.
 */
package unnamed;

import com.instabug.library.core.ui.BaseContract;

interface StepsListPresenterContract extends BaseContract.Presenter {
}
