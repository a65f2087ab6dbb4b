/*
 * Fragment-based thank-you view contract that can show or hide the powered-by badge.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.instabug.library.core.ui.BaseContract;

public interface ThanksView extends BaseContract.View<Fragment> {

    void hidePoweredByLogo();
    void showPoweredByLogo();

}
