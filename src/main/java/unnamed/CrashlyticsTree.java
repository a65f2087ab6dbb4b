package unnamed;

import com.crashlytics.android.Crashlytics;

/**
 * Forwards log lines to Crashlytics. All other priorities are dropped.
 */
public final class CrashlyticsTree extends AppLogger.Tree {
    @Override
    public final void log(int priority, String str) {
        // Only errors (6) and warnings (5) are forwarded
        if (priority == 6 || priority == 5) {
            Crashlytics.log(str);
        }
    }
}
