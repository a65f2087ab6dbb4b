/*
 * Background action queued by LiveBugManager.initReport that builds a State for the current report
 * and then posts FINISHED on StateCreatorEventBus.
 */
package unnamed;

import android.content.Context;

import com.instabug.bug.StateCreatorEventBus;
import com.instabug.library.internal.orchestrator.Action;
import com.instabug.library.model.State;
import com.instabug.library.util.InstabugSDKLogger;

public final class StateBuildAction implements Action {
    private final Context context;

    public StateBuildAction(Context context) {
        this.context = context;
    }

    @Override
    public final void run() throws Exception {
        Context context = this.context;
        // Without a context nothing is built and no FINISHED event is posted.
        if (context == null) {
            return;
        }
        InstabugSDKLogger.d(this, "Start Building state");
        if (!(LiveBugManager.getInstance().report == null)) {
            LiveBugManager.getInstance().report.setState(new State.Builder(context).build(false));
        }
        InstabugSDKLogger.d(this, "State Building finished, sending event");
        // FINISHED is posted even when there was no report to give the State to.
        StateCreatorEventBus.getInstance().post(State.Action.FINISHED);
    }
}
