/*
 * Lazily created singleton over the private "instabug_crash" preferences file, used to record the
 * last crash time.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.Instabug;

public final class CrashTimeStore {
    public static CrashTimeStore instance;

    public SharedPreferences preferences;

    private CrashTimeStore(Context context) {
        preferences = context.getSharedPreferences("instabug_crash", Context.MODE_PRIVATE);
    }

    /**
     * Falls back to Instabug's application context when init has not run first.
     */
    public static CrashTimeStore getInstance() {
        if (instance == null) {
            init(Instabug.getApplicationContext());
        }
        return instance;
    }

    /**
     * Always builds a new store, replacing any earlier instance.
     */
    public static void init(Context context) {
        instance = new CrashTimeStore(context);
    }

    public final void setLastCrashTime(long lastCrashTime) {
        preferences.edit().putLong("last_crash_time", lastCrashTime).apply();
    }
}
