/*
 * Handles scheduled dispatch messages by requesting a dispatch and scheduling the next one.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/** Handler.Callback for the handler used to schedule dispatches. */
final class SchedulerCallback implements Handler.Callback {

  private final HandlerScheduler scheduler;

  SchedulerCallback(HandlerScheduler scheduler) {
    this.scheduler = scheduler;
  }

  @Override
  public final boolean handleMessage(Message message) {
    // Every message is reported as handled. In power-save mode nothing is rescheduled, so the
    // cycle waits for updateState to restart it.
    if (1 == message.what && DispatchManager.dispatchToken.equals(message.obj)) {
      scheduler.dispatcher.requestDispatch();
      if (!scheduler.dispatcher.isPowerSaveMode()) {
        scheduler.scheduleDispatch(scheduler.dispatcher.dispatchInterval);
      }
    }
    return true;
  }
}
