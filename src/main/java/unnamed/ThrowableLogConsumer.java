/*
 * Error callback that reads the throwable's message and does nothing else with it.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class ThrowableLogConsumer implements Consumer {

    @Override
    public final void accept(Object obj) throws Exception {
        Throwable th = (Throwable) obj;
        th.getMessage();
    }
}
