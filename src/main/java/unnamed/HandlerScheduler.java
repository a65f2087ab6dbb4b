package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Handler for scheduling dispatches on the main looper.
 */
final class HandlerScheduler implements DispatchScheduler {
  /**
   * Handler messages are matched by what code 1 plus the shared token, so removeMessages only
   * clears dispatch messages.
   */
  private Handler handler;
  final DispatchManager dispatcher;

  HandlerScheduler(DispatchManager dispatcher) {
    this.dispatcher = dispatcher;
    handler =
        new LooperHandler(dispatcher.context.getMainLooper(), new SchedulerCallback(this));
  }

  @Override
  public final void dispatchNow() {
    // Removing first keeps at most one dispatch message pending.
    handler.removeMessages(1, DispatchManager.dispatchToken);
    handler.sendMessage(obtainMessage());
  }

  @Override
  public final void cancel() {
    handler.removeMessages(1, DispatchManager.dispatchToken);
  }

  @Override
  public final void scheduleDispatch(long interval) {
    // Rescheduling replaces any earlier pending dispatch instead of adding another.
    handler.removeMessages(1, DispatchManager.dispatchToken);
    handler.sendMessageDelayed(obtainMessage(), interval);
  }

  /** A dispatch message has what code 1 and the dispatch token as its object. */
  private final Message obtainMessage() {
    return handler.obtainMessage(
        1, DispatchManager.dispatchToken);
  }
}
