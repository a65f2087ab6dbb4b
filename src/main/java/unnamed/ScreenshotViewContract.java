/*
 * View contract for a screenshot screen: show a bitmap, enable or disable sending, or show an
 * empty state.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import com.instabug.library.core.ui.BaseContract;

public interface ScreenshotViewContract extends BaseContract.View<Fragment> {

    void showScreenshot(Bitmap bitmap);

    void setSendEnabled(boolean enabled);

    void showEmptyState();
}
