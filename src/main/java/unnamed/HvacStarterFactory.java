/*
 * Dagger factory that builds a new HvacStarter on each get, passing the API client and SrpService
 * provider values to its constructor in that order.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HvacStarterFactory implements Factory {
    private final Provider<Kamereon2Api> apiClientProvider;
    private final Provider<SrpService> srpServiceProvider;

    public HvacStarterFactory(Provider<Kamereon2Api> apiClientProvider, Provider<SrpService> srpServiceProvider) {
        this.apiClientProvider = apiClientProvider;
        this.srpServiceProvider = srpServiceProvider;
    }

    @Override
    public final Object get() {
        return new HvacStarter(this.apiClientProvider.get(), this.srpServiceProvider.get());
    }
}
