package unnamed;

/**
 * Internal hook run once per stored listener when a task finishes.
 */
interface CompletionListener<TResult> {
  /**
   * Notifies the completion listener that the {@code Task2<TResult>} has completed.
   *
   * @param task this is the completed task. You must examine the task for the success,
   *     exception, or result of this task.
   */
  void onComplete(Task2<TResult> task);
}
