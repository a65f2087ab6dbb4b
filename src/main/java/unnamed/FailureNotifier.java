/*
 * Runnable posted by FailureCompletionListener that hands the finished task's exception to its
 * failure listener.
 */
package unnamed;

final class FailureNotifier implements Runnable {
  FailureNotifier(FailureCompletionListener completionListener1, Task2 task1) {
    completionListener = completionListener1;
    task = task1;
  }

  private final FailureCompletionListener completionListener;
  private final Task2 task;

  @Override
  public final void run() {
    // The listener is read and called under the shared lock, so a listener set to null before this
    // runs is not called.
    synchronized (completionListener.lock) {
      if (completionListener.listener != null) {
        completionListener.listener.onFailure(task.getException());
      }
    }
  }
}
