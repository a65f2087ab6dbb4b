package unnamed;

/**
 * Interface for scheduling dispatches.
 */
public interface DispatchScheduler {
  /** Cancels any scheduled dispatch. */
  void cancel();

  /** Dispatches right away, replacing any scheduled dispatch. */
  void dispatchNow();

  /** Schedules a dispatch after the given delay in milliseconds. */
  void scheduleDispatch(long interval);
}
