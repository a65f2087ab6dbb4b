/*
 * Dagger factory returning a new RouteViewModel from each get(), with the MapsRepository from the
 * provider set as its mapsApiService field.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactory3 implements Factory {
    private final Provider<MapsRepository> serviceProvider;

    public ServiceFactory3(Provider<MapsRepository> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public final Object get() {
        RouteViewModel instance = new RouteViewModel();
        instance.mapsApiService = serviceProvider.get();
        return instance;
    }
}
