package unnamed;

import com.instabug.library.core.ui.BasePresenter;
import io.reactivex.disposables.Disposable;

/**
 * Holds the decrypt subscription that the preview fragment creates and disposes.
 */
public final class ReproStepPreviewPresenter extends BasePresenter<ScreenshotViewContract> implements ScreenshotPresenterContract {
    // Lets the fragments of this package read the view reference that BasePresenter keeps protected.
    java.lang.ref.WeakReference<ScreenshotViewContract> view() { return view; }
    Disposable subscription;

    public ReproStepPreviewPresenter(ScreenshotViewContract view) {
        super(view);
    }
}
