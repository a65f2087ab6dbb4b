/*
 * Process-wide manager that queues screenshot requests and runs them one at a time. Callers get
 * the singleton through getInstance, which also updates the current activity, and put an
 * observable per listener into pendingCaptures; captureNext subscribes to one of them on RxJava's
 * single scheduler. The success and error handlers each remove the finished entry from both maps
 * and call captureNext again, so the queue drains in sequence until it is empty.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;

import com.instabug.library.util.InstabugSDKLogger;

import java.util.HashMap;
import java.util.Map;

public final class ScreenshotManager {

    public final Map<ScreenshotListener, io.reactivex.Observable<Bitmap>> pendingCaptures;
    /**
     * Maps each listener to the disposable of its running capture, so a handler can release it
     * when the capture is done.
     */
    final Map<ScreenshotListener, io.reactivex.disposables.Disposable> subscriptions;
    /**
     * Created once in the constructor; it is null if no usable activity was available at that
     * point.
     */
    public com.instabug.library.instacapture.screenshot.a capturer;
    private static ScreenshotManager instance = null;
    public ActivityHolder activityHolder = new ActivityHolder();

    private ScreenshotManager(final Activity activity) {
        activityHolder.setActivity(activity);
        capturer = createCapturer();
        pendingCaptures = new HashMap<>();
        subscriptions = new HashMap<>();
    }

    public final void captureNext() {
        if (pendingCaptures.size() > 0) {
            // HashMap key order is unspecified, so requests are not served in insertion order.
            // Example: with listeners A and B queued, either may go first; after its handler
            // removes it, the next call picks the other, and a call on an empty map does nothing.
            ScreenshotListener listener = (ScreenshotListener) pendingCaptures.keySet().toArray()[0];
            subscriptions.put(listener, pendingCaptures.get(listener)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.single())
                    .subscribe(new ScreenshotSuccessHandler(this, listener),
                            new ScreenshotErrorHandler(this, listener)));
        }
    }

    public static ScreenshotManager getInstance(final Activity activity) {
        // Locking on the class stops two threads from creating separate instances.
        synchronized (ScreenshotManager.class) {
            if (instance == null) {
                instance = new ScreenshotManager(activity);
            } else {
                // Later callers replace the stored activity but not the capturer built at
                // construction.
                instance.activityHolder.setActivity(activity);
            }
            return instance;
        }
    }

    public final com.instabug.library.instacapture.screenshot.a createCapturer() {
        if (activityHolder.getActivity() == null) {
            InstabugSDKLogger.e(ScreenshotManager.class, "Is your activity running?");
            return null;
        }

        return new com.instabug.library.instacapture.screenshot.a();
    }
}
