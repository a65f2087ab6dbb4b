/*
 * Error callback for a screenshot capture subscription. It logs the failure, tells the listener,
 * removes the listener's subscription and pending capture from the manager, then starts the next
 * queued capture so one failure does not stall the queue.
 */
package unnamed;

import com.instabug.library.util.InstabugSDKLogger;

final class ScreenshotErrorHandler implements io.reactivex.functions.Consumer {

    final ScreenshotManager manager;
    final ScreenshotListener listener;


    ScreenshotErrorHandler(final ScreenshotManager manager, final ScreenshotListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void accept(Object o) throws Exception {
        // The cast relies on RxJava passing a Throwable to the error consumer.
        InstabugSDKLogger.e(ScreenshotManager.class, "Screenshot capture failed", (Throwable) o);

        if (listener != null) {
            listener.onError((Throwable) o);
        }
        if (this.manager.subscriptions.size() > 0) {
            io.reactivex.disposables.Disposable subscription = this.manager.subscriptions.get(listener);
            if (subscription != null) {
                subscription.dispose();
            }
            this.manager.subscriptions.remove(listener);
        }
        // This removal must come before captureNext; otherwise the same listener could be picked
        // again and its failed capture resubscribed.
        this.manager.pendingCaptures.remove(listener);
        this.manager.captureNext();
    }
}
