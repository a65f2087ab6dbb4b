/*
 * Implements the log sink over Android Log priorities: error calls check level 6, warnings 5, info
 * 4 and verbose 2.
 */
package unnamed;

import android.util.Log;

public final class AndroidLogger implements LogSink {
	private int minLogLevel;
	private boolean useSystemLog;

	public AndroidLogger() {
		this.useSystemLog = true;
		// Level 5 is Log.WARN, so when the local check is used only warnings and errors pass.
		this.minLogLevel = 5;
	}

	// Uses the platform's log level when enabled, otherwise the local minimum level.
	private final boolean shouldLog(final int logLevel) {
		return this.useSystemLog && Log.isLoggable("GoogleTagManager", logLevel) || (!this.useSystemLog && this.minLogLevel <= logLevel);
	}

	@Override
	public final void error() {
		shouldLog(6);
	}

	@Override
	public final void errorDetailed() {
		shouldLog(6);
	}

	@Override
	public final void warning() {
		shouldLog(5);
	}

	@Override
	public final void warningDetailed() {
		shouldLog(5);
	}

	@Override
	public final void info() {
		shouldLog(4);
	}

	@Override
	public final void verbose() {
		shouldLog(2);
	}
}
