/*
 * View contract for a Fragment-backed screen that can show progress, hide it and show an error.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.instabug.library.core.ui.BaseContract;

public interface ScreenshotView extends BaseContract.View<Fragment> {

    void showProgress();

    void hideProgress();

    void showError();
}
