/*
 * Logs any Throwable emitted by an RxJava stream under the LiveBugManager tag, with its message
 * and stack trace.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import com.instabug.library.util.InstabugSDKLogger;

final class ErrorLogConsumer implements Consumer {
    @Override
    public final void accept(Object obj) throws Exception {
        Throwable th = (Throwable) obj;
        InstabugSDKLogger.e("LiveBugManager", th.getMessage(), th);
    }
}
