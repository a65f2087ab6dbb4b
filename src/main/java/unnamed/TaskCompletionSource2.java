package unnamed;

/**
 * Producer side of a task; the first trySet call decides its outcome.
 */
public final class TaskCompletionSource2<TResult> {
	/**
	 * The task created and controlled by this helper.
	 */
	public final TaskImpl<TResult> task = new TaskImpl<>();

	/**
	 * Completes the task with an exception.
	 */
	public final boolean trySetException(Exception e) {
		// Returns the task's answer to whether this call completed it.
		return task.trySetException(e);
	}

	/**
	 * Completes the task with the given result.
	 */
	public final boolean trySetResult(TResult result) {
		return task.trySetResult(result);
	}
}
