/*
 * Static helpers that log a message or throwable at error or warning level and pass it to
 * ExceptionLogger, then log verbosely whichever result it returns. Messages are wrapped in a
 * RuntimeException so they are recorded like exceptions.
 */
package unnamed;

import android.content.Context;

public final class CrashReporter {
	public static void reportError(final String message, final Context context) {
		Logger.error();
		if (ExceptionLogger.log(context, new RuntimeException(message))) {
			Logger.verbose();
		} else {
			Logger.verbose();
		}
	}

	public static void reportWarning(final String message, final Context context) {
		Logger.warning();
		if (ExceptionLogger.log(context, new RuntimeException(message))) {
			Logger.verbose();
		} else {
			Logger.verbose();
		}
	}

	public static void reportException(final Throwable exception, final Context context) {
		Logger.errorDetailed();
		if (ExceptionLogger.log(context, exception)) {
			Logger.verbose();
		} else {
			Logger.verbose();
		}
	}
}
