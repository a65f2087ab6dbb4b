/*
 * Creates threads that lower themselves to Android background priority before running the
 * submitted task.
 */
package unnamed;

import android.os.Process;

import com.instabug.library.util.InstabugSDKLogger;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    private final int priority = Process.THREAD_PRIORITY_BACKGROUND;

    @Override
    public final Thread newThread(final Runnable runnable) {
        Runnable wrapper = new Runnable() {
            @Override
            public final void run() {
                try {
                    // Process.setThreadPriority with no thread id applies to the calling thread.
                    // It therefore has to run inside the wrapper, on the new thread. If it fails,
                    // the error is logged and the task still runs, at default priority.
                    Process.setThreadPriority(priority);
                } catch (Throwable t) {
                    InstabugSDKLogger.e("PriorityThreadFactory", "new thread threw an exception" + t.getMessage());
                }
                runnable.run();
            }
        };
        return new Thread(wrapper);
    }
}
