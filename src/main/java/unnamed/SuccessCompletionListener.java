/*
 * Completion listener that, when a task succeeds, posts a SuccessNotifier to its executor to
 * deliver the result.
 */
package unnamed;

import java.util.concurrent.Executor;

final class SuccessCompletionListener<TResult> implements CompletionListener<TResult> {
  private final Executor executor;
  final Object lock = new Object();

  OnSuccessListener2<? super TResult> listener;

  /**
   * Creates a new instance with the given {@code Executor} and listener.
   */
  public SuccessCompletionListener(
      Executor executor, OnSuccessListener2<? super TResult> listener) {
    this.executor = executor;
    this.listener = listener;
  }

  @Override
  public final void onComplete(Task2<TResult> task) {
    if (task.isSuccessful()) {
      // Checking under the lock skips posting when the listener is already null. SuccessNotifier
      // checks again when it runs, since the listener may change in between.
      synchronized (lock) {
        if (listener == null) {
          return;
        }
      }
      executor.execute(new SuccessNotifier(this, task));
    }
  }
}
