/*
 * Runnable posted by SuccessCompletionListener that hands the finished task's result to its
 * success listener.
 */
package unnamed;

final class SuccessNotifier implements Runnable {
  SuccessNotifier(SuccessCompletionListener completionListener1, Task2 task1) {
    completionListener = completionListener1;
    task = task1;
  }

  private final SuccessCompletionListener completionListener;
  private final Task2 task;

  @Override
  public final void run() {
    // The listener is read and called under the shared lock, so a listener set to null before this
    // runs is not called.
    synchronized (completionListener.lock) {
      if (completionListener.listener != null) {
        completionListener.listener.onSuccess(task.getResult());
      }
    }
  }
}
