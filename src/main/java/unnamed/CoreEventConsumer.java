/*
 * Receives each item from an RxJava stream, casts it to SDKCoreEvent and passes it, with the
 * Context given at construction, to CoreEventHandler.handle.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import android.content.Context;

import com.instabug.library.core.eventbus.coreeventbus.SDKCoreEvent;

public final class CoreEventConsumer implements Consumer {
    final Context context;

    public CoreEventConsumer(Context context) {
        this.context = context;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // Any other item type makes this cast throw ClassCastException, which accept propagates to
        // the stream.
        SDKCoreEvent sDKCoreEvent = (SDKCoreEvent) obj;
        CoreEventHandler.handle(this.context, sDKCoreEvent);
    }
}
