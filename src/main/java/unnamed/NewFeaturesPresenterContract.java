/*
 * Marker contract for the new-features presenter; it adds nothing to BaseContract.Presenter.
 */
package unnamed;

import com.instabug.library.core.ui.BaseContract;

public interface NewFeaturesPresenterContract extends BaseContract.Presenter {
}
