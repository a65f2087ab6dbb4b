/*
 * Plugs into Timber so that only log messages at the two highest priorities it checks reach
 * Crashlytics.
 */
package unnamed;

import com.crashlytics.android.Crashlytics;

import timber.log.Timber;

public final class CrashlyticsTree extends Timber.Tree {
    @Override
    public final void log(int priority, String tag, String str, Throwable t) {
        // Only errors (6) and warnings (5) are forwarded
        if (priority == 6 || priority == 5) {
            // Only the message text is passed on; the tag and any throwable are dropped.
            Crashlytics.log(str);
        }
    }
}
