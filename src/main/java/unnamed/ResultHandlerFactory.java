package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a new MapsViewModel for each get() call.
 */
public final class ResultHandlerFactory implements Factory {
    private final Provider<MapsRepository> serviceProvider;

    public ResultHandlerFactory(Provider<MapsRepository> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public final Object get() {
        // mapsApiService is set after construction, so the constructor cannot use it.
        MapsViewModel instance = new MapsViewModel();
        instance.mapsApiService = serviceProvider.get();
        return instance;
    }
}
