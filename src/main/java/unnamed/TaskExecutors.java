/*
 * Holds two shared executors: one that runs tasks inline and one that hands them to the main
 * thread's looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {
  static final Executor DIRECT_EXECUTOR = new DirectExecutor();

  public static final Executor MAIN_THREAD = new MainThreadExecutor();

  static final class MainThreadExecutor implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MainThreadExecutor() {
    }

    @Override
    public final void execute(Runnable command) {
      // Posting queues the task, so it runs later on the main thread, even when called from that
      // thread.
      handler.post(command);
    }
  }
}
