package unnamed;

import androidx.fragment.app.Fragment;

import com.instabug.library.core.ui.BaseContract;

/**
 * View side of the feature request contract.
 */
interface FeatureRequestView extends BaseContract.View<Fragment> {

    /**
     * Called when the view becomes visible to the user.
     */
    void onShown();

    /**
     * Called when the view is hidden.
     */
    void onHidden();


}
