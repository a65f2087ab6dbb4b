/*
 * Forwards static log calls to the single sink field, which code in this package can replace.
 */
package unnamed;

/**
 * Tag Manager's static log: each call goes to the current LogSink at its level, AndroidLogger
 * unless another sink is set. State changes are verbose lines; throttled hits are warnings.
 */
public final class Logger {
	/**
	 * Package-private and not final, so the sink can be swapped within the package; no forwarder
	 * exists for info.
	 */
	static LogSink sink = new AndroidLogger();

	private Logger() {
	}

	public static void error() {
		sink.error();
	}

	public static void errorDetailed() {
		sink.errorDetailed();
	}

	public static void warning() {
		sink.warning();
	}

	public static void verbose() {
		sink.verbose();
	}

	public static void logStateChange() {
		sink.verbose();
	}

	public static void logThrottled() {
		sink.warning();
	}
}
