/*
 * Dagger factory that creates a new ZeNotifSettingsViewModel on each get. It passes, in that
 * order, the Kamereon2Api client and the ErrorHandlerAdapter, each fetched from its provider at
 * that moment.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactory2 implements Factory {

    private final Provider<Kamereon2Api> apiClientProvider;
    private final Provider<ErrorHandlerAdapter> errorHandlerProvider;

    public ServiceFactory2(Provider<Kamereon2Api> apiClientProvider, Provider<ErrorHandlerAdapter> errorHandlerProvider) {
        this.apiClientProvider = apiClientProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public final Object get() {
        return new ZeNotifSettingsViewModel(apiClientProvider.get(), errorHandlerProvider.get());
    }
}
