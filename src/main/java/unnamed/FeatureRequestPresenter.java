package unnamed;

import com.instabug.library.core.ui.BaseContract;

/**
 * Presenter side of the feature request contract.
 */
interface FeatureRequestPresenter extends BaseContract.Presenter {


}
