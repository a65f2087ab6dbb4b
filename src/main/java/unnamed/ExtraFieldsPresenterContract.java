/*
 * Marker contract for the extra-fields presenter, adding nothing to BaseContract.Presenter.
 */
package unnamed;

import com.instabug.library.core.ui.BaseContract;

interface ExtraFieldsPresenterContract extends BaseContract.Presenter {
}
