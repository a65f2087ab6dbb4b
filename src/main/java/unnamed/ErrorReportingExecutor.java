/*
 * Single-thread executor that passes any throwable a task ends with to the crash reporter, using
 * the stored application context.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ErrorReportingExecutor extends ThreadPoolExecutor {
	private final Context appContext;

	public ErrorReportingExecutor(final Context appContext, final TimeUnit unit, final BlockingQueue<Runnable> workQueue, final ThreadFactory threadFactory) {
		// A core and maximum size of 1 runs tasks one at a time in queue order.
		super(1, 1, 0L, unit, workQueue, threadFactory);
		this.appContext = appContext;
	}

	@Override
	protected final void afterExecute(final Runnable runnable, final Throwable throwable) {
		// Tasks sent through submit keep their exception in the Future, so the throwable is null
		// for them.
		if (throwable != null) {
			CrashReporter.reportException(throwable, this.appContext);
		}
	}
}
