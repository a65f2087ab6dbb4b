/*
 * Runs each submitted command later on the Android main thread by posting it to a main-looper
 * Handler. Commands run in the order they were posted.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());
    @Override
    public final void execute(Runnable command) {
        handler.post(command);
    }
}
