/*
 * Dagger factory that returns the error-handler adapter from ErrorHandlerModule's matching provide
 * method. Preconditions.checkNotNull turns a null result into a NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Kamereon2ErrorHandlerAdapterFactory implements Factory {
    private final ErrorHandlerModule module;

    public Kamereon2ErrorHandlerAdapterFactory(ErrorHandlerModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return (ErrorHandlerAdapter) Preconditions.checkNotNull(this.module.provideKamereon2ErrorHandlerAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
