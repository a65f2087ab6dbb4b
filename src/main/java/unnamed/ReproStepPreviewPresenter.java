package unnamed;

import com.instabug.library.core.ui.BasePresenter;

/**
 * Holds the decrypt subscription that the preview fragment creates and disposes.
 */
public final class ReproStepPreviewPresenter extends BasePresenter<ScreenshotViewContract> implements ScreenshotPresenterContract {
    Disposable subscription;

    public ReproStepPreviewPresenter(ScreenshotViewContract view) {
        super(view);
    }
}
