package unnamed;

import com.instabug.library.core.ui.BaseContract;

/**
 * Main Presenter interface for FeatureRequestDetail.
 */
interface FeatureRequestDetailPresenter extends BaseContract.Presenter {

}
