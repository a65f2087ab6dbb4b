/*
 * Filters core SDK events, forwarding the value of each one whose type is "session" to an RxJava
 * emitter and dropping every other type.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import com.instabug.library.core.eventbus.coreeventbus.SDKCoreEvent;
import io.reactivex.ObservableEmitter;

final class SessionEventConsumer implements Consumer {
    final ObservableEmitter<String> emitter;

    SessionEventConsumer(ObservableEmitter<String> emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        SDKCoreEvent event = (SDKCoreEvent) obj;
        // The comparison is exact and case-sensitive.
        if (event.getType().equals("session")) {
            this.emitter.onNext(event.getValue());
        }
    }
}
