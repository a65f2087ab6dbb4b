/*
 * Network task whose work is a single call to the attribute sync controller with the task's
 * context; its cancellation and completion hooks do nothing.
 */
package unnamed;

import android.content.Context;

import com.instabug.library.network.BaseNetworkTask;

public final class UserAttributesSyncTask extends BaseNetworkTask {

    private UserAttributesSyncTask(Context context) {
        super(context);
    }

    /**
     * Only constructs the task and keeps no reference to it.
     */
    public static void start(Context context) {
        new UserAttributesSyncTask(context);
    }

    @Override
    public final void onTaskCancelled() {
    }

    @Override
    public final void onTaskFinished() {
    }

    @Override
    public final void onHandleTask() throws Exception {
        UserAttributesSyncController.getInstance().sync(getContext());
    }
}
