/*
 * Dagger factory that delegates to ErrorHandlerModule for an error-handler adapter.
 * Preconditions.checkNotNull turns a null from the module into a NullPointerException carrying the
 * given message.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BenomadErrorHandlerAdapterFactory implements Factory {
    private final ErrorHandlerModule module;

    public BenomadErrorHandlerAdapterFactory(ErrorHandlerModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return (ErrorHandlerAdapter) Preconditions.checkNotNull(this.module.provideBenomadErrorHandlerAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
