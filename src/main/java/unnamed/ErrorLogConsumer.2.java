/*
 * Error callback that reads the received throwable's message and otherwise discards it.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer implements Consumer {

    @Override
    public final void accept(Object obj) throws Exception {
        Throwable th = (Throwable) obj;
        th.getMessage();
    }
}
