package unnamed;

import java.util.concurrent.Executor;

/**
 * Forwards only failed completions to its listener through the given executor.
 */
final class FailureCompletionListener<TResult> implements CompletionListener<TResult> {
  private final Executor executor;
  final Object lock = new Object();

  OnFailureListener2 listener;

  /**
   * Creates a new instance with the given {@code Executor} and listener.
   */
  public FailureCompletionListener(Executor executor, OnFailureListener2 listener) {
    this.executor = executor;
    this.listener = listener;
  }

  @Override
  public final void onComplete(Task2<TResult> task) {
    if (!task.isSuccessful()) {
      // Notify only in case of failure
      synchronized (lock) {
        // A null listener means nothing to notify, so no runnable is queued.
        if (listener == null) {
          return;
        }
      }
      // Executed outside the lock so a direct executor cannot run while holding it.
      executor.execute(new FailureNotifier(this, task));
    }
  }
}
