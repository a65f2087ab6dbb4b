/*
 * Wraps the injected BenomadService in a new BenomadRepository on each get call; the provider is
 * read only when get runs.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RouteStoreFactory implements Factory {
    private final Provider<BenomadService> routeConfig;

    public RouteStoreFactory(Provider<BenomadService> routeConfig) {
        this.routeConfig = routeConfig;
    }

    @Override
    public final Object get() {
        return new BenomadRepository(routeConfig.get());
    }
}
