package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Holds completion listeners and drains them in insertion order once a result is dispatched.
 */
final class CompletionListenerQueue<TResult> {
  private Queue<CompletionListener<TResult>> listeners;
  private boolean processing;

  private final Object lock = new Object();

  /**
   * Clears all listeners and dispatches the specified {@link Task2} to them.
   *
   * @param task {@link Task2} to dispatch to the stored listeners.
   */
  public final void dispatchResult(Task2<TResult> task) {
    CompletionListener<TResult> nextListener;
    synchronized (lock) {
      // A dispatch already in progress will also drain listeners added meanwhile, so a second
      // caller returns.
      if (listeners == null || processing) {
        return;
      }
      processing = true;
    }
    while (true) {
      synchronized (lock) {
        // Polled one at a time under the lock so listeners added during dispatch are still
        // reached.
        nextListener = listeners.poll();
        if (nextListener == null) {
          processing = false;
          return;
        }
      }
      // Called outside the lock so a listener may add listeners without deadlocking.
      nextListener.onComplete(task);
    }
  }

  /**
   * Adds a listener that will be called when the {@link Task2} is completed.
   *
   * @param listener that will be added to the queue.
   */
  public final void addListener(CompletionListener<TResult> listener) {
    synchronized (lock) {
      // The queue is created lazily; until the first add, dispatch does nothing.
      if (listeners == null) {
        listeners = new ArrayDeque<>();
      }
      listeners.add(listener);
    }
  }
}
