/*
 * Handles a failed screenshot load by logging it and asking the stored view for its empty state,
 * which in ReproStepPreviewFragment leaves the screen through a back press.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import com.instabug.library.util.InstabugSDKLogger;

/**
 * Error consumer when previewing a screenshot file.
 */
final class PreviewErrorConsumer implements Consumer {
    final ScreenshotViewContract view;

    PreviewErrorConsumer(ScreenshotViewContract view) {
        this.view = view;
    }

    @Override
    public final void accept(Object throwableObject) throws Exception {
        // something went wrong
        InstabugSDKLogger.e("VisualUserStepPreviewPresenter", "FIle not found to be previewed");
        view.showEmptyState();
    }
}
