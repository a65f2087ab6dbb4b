/*
 * Success callback for a screenshot capture subscription. It hands the bitmap to the listener,
 * disposes and forgets the listener's subscription, removes its pending capture, and starts the
 * next queued capture.
 */
package unnamed;

import android.graphics.Bitmap;

final class ScreenshotSuccessHandler implements io.reactivex.functions.Consumer {

    final ScreenshotManager manager;
    final ScreenshotListener listener;

    ScreenshotSuccessHandler(final ScreenshotManager manager, final ScreenshotListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void accept(final Object o) throws Exception {
        final Bitmap screenshot = (Bitmap) o;

        // A null listener is allowed; the bitmap is then dropped, but the queue still advances.
        if (listener != null) {
            listener.onScreenshot(screenshot);
        }
        if (this.manager.subscriptions.size() > 0) {
            io.reactivex.disposables.Disposable subscription = this.manager.subscriptions.get(listener);
            if (subscription != null) {
                subscription.dispose();
            }
            this.manager.subscriptions.remove(listener);
        }
        // This removal must come before captureNext, or the same finished capture could be chosen
        // and run again.
        this.manager.pendingCaptures.remove(listener);

        this.manager.captureNext();
    }
}
