/*
 * Keeps one process-wide queue of at most two snackbars, current and next, each a record holding a
 * weak callback and a duration. show fills or updates a slot, asks a live current to dismiss with
 * event 4, and otherwise promotes next right away. Timeouts are main-looper messages keyed by
 * their record that ask the snackbar to dismiss with event 2. Slot checks and changes in the shown
 * code happen under lock, and callers such as FeatureSnackbar.hide clear current and call showNext
 * themselves.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public final class SnackbarManager {

    private static SnackbarManager instance;

    /**
     * Returns false when the callback has been collected, which lets show treat such a current
     * record as gone and replace it at once.
     */
    static boolean notifyDismissed(SnackbarRecord record, int event) {
        Callback callback = record.callbackRef.get();
        if (callback != null) {
            callback.onDismissed(event);
            return true;
        }
        return false;
    }

    /**
     * Created lazily under the class lock, so every caller shares one queue.
     */
    public synchronized static SnackbarManager getInstance() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    final Object lock;
    private final Handler handler;

    /**
     * Called when a slide-in ends; schedules the current record's timeout and ignores a callback
     * that is no longer current.
     */
    public final void restartTimeout(Callback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                // If the callback is from a record we're currently showing, reschedule its timeout
                scheduleTimeout(current);
            }
        }
    }

    SnackbarRecord current, next;

    interface Callback {
        void onDismissed(int event);

        void onShown();
    }

    static final class SnackbarRecord {
        /**
         * Weak, so a snackbar its owner drops can be collected; showNext then finds a null
         * callback and clears current.
         */
        final WeakReference<Callback> callbackRef;
        int duration;

        SnackbarRecord(int duration, Callback callback) {
            callbackRef = new WeakReference<>(callback);
            this.duration = duration;
        }

        /**
         * Identity comparison: only the same Callback instance matches, and a null callback never
         * matches, even a cleared reference.
         */
        final boolean matches(Callback callback) {
            return (callback != null && callbackRef.get() == callback);
        }
    }

    private SnackbarManager() {
        lock = new Object();
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    case 0:
                        SnackbarRecord record = (SnackbarRecord) message.obj;
                        synchronized (lock) {
                            // A timeout for a record that has since left both slots is dropped; a
                            // live one asks its snackbar to dismiss with event 2.
                            if (current == record || next == record) {
                                notifyDismissed(record, 2);
                            }
                        }
                        return true;
                }
                return false;
            }
        });
    }

    final boolean isCurrent(Callback callback) {
        return current != null && current.matches(callback);
    }

    final boolean isNext(Callback callback) {
        return next != null && next.matches(callback);
    }

    /**
     * Reschedules the current record's full timeout, so when a swipe settles back to idle the
     * countdown starts over.
     */
    public final void cancelTimeout(Callback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                scheduleTimeout(current);
            }
        }
    }
    public final boolean isShownOrQueued(Callback callback) {
        synchronized (lock) {
            return isCurrent(callback) || isNext(callback);
        }
    }

    /**
     * Callers hold lock and have already freed current; next moves into current and its callback's
     * onShown starts the show.
     */
    final void showNext() {
        if (next != null) {
            current = next;
            next = null;
            Callback callback = current.callbackRef.get();
            if (callback != null) {
                callback.onShown();
            } else {
                // The callback is gone, so nothing is shown
                current = null;
            }
        }
    }

    public final void show(int duration, Callback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                // Means that the callback is already in the queue. We'll just update the duration
                current.duration = duration;
                // If this is the FeatureSnackbar currently being shown, re-schedule its
                // timeout
                handler.removeCallbacksAndMessages(current);
                scheduleTimeout(current);
                return;
            } else if (isNext(callback)) {
                // A queued record keeps its place and only takes the new duration; it still goes
                // through the replace-current steps below.
                next.duration = duration;
            } else {
                // Else, we need to create a new record and queue it
                next = new SnackbarRecord(duration, callback);
            }

            // A live current is only asked to dismiss with event 4, and the new record waits in
            // next until that snackbar's hide calls showNext; a current whose callback is gone is
            // dropped and next shown at once.
            if (current != null && notifyDismissed(current, 4)) {
                return;
            }
            current = null;
            showNext();
        }
    }
    private void scheduleTimeout(SnackbarRecord r) {
        // A duration of -2 never times out
        if (r.duration == -2) {
            return;
        }

        // Examples: duration 0 waits 2750 ms, -1 waits 1500 ms, 4000 waits 4000 ms, and any other
        // negative value such as -3 also waits 2750 ms.
        int durationMs = 2750;
        if (r.duration > 0) {
            durationMs = r.duration;
        } else if (r.duration == -1) {
            durationMs = 1500;
        }

        // Removing messages keyed by this record first leaves at most one pending timeout per
        // record.
        handler.removeCallbacksAndMessages(r);
        handler.sendMessageDelayed(Message.obtain(handler, 0, r), durationMs);
    }

    /**
     * Removes the current record's pending timeout without rescheduling; the countdown stays
     * stopped until restartTimeout or cancelTimeout arms it again.
     */
    public final void pauseTimeout(Callback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                handler.removeCallbacksAndMessages(current);
            }
        }
    }
}
