/*
 * Presenter for ScreenshotView that only passes its view to the base presenter.
 */
package unnamed;

import com.instabug.library.core.ui.BasePresenter;

public final class ScreenshotPresenter extends BasePresenter<ScreenshotView> {
    
    public ScreenshotPresenter(ScreenshotView view) {
        super(view);
    }
}
