/*
 * Errors go to logcat under the fixed tag "Helper", whichever helper reports them.
 */
package unnamed;

import android.util.Log;

/**
 * Base of the static helpers (IntentHelper): the failures they can only report go to the log.
 */
public class BaseHelper {

    protected static void logError(String message) {
        Log.e("Helper", message);
    }
}
