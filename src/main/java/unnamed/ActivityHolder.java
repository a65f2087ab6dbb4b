/*
 * Holds a weak reference to an Activity and hands it out only while that activity is still usable,
 * so the holder never keeps a finished screen alive.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;

import java.lang.ref.WeakReference;

public final class ActivityHolder {

    /**
     * Null until setActivity is first called; each later call replaces the reference.
     */
    private WeakReference<Activity> activityRef;

    public final void setActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public final Activity getActivity() {

        if (activityRef == null) {
            return null;
        }

        Activity activity = activityRef.get();

        // isDestroyed exists only from API level 17, so older devices check just isFinishing; a
        // cleared, finishing or destroyed activity yields null.
        if (activity == null ||
                (Build.VERSION.SDK_INT >= 17 ? (activity.isFinishing() || activity.isDestroyed()) : activity.isFinishing()))

        {
            return null;
        }

        return activity;
    }
}
