package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a new AddressViewModel (the maps view model of the address search) for each get() call.
 */
public final class ResultHandlerFactory implements Factory {
    private final Provider<MapsRepository> serviceProvider;

    public ResultHandlerFactory(Provider<MapsRepository> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public final Object get() {
        // mapsApiService is set after construction, so the constructor cannot use it.
        AddressViewModel instance = new AddressViewModel();
        instance.mapsApiService = serviceProvider.get();
        return instance;
    }
}
