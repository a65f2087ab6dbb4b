package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new CarLocationViewModel on every get(), filling its three fields from the providers.
 */
public final class SessionStateFactory implements Factory {
    /**
     * Source of the value stored in mapRepository.
     */
    private final Provider<MapRepository> stateProvider;
    /**
     * Supplies the RemoteServiceRepository stored as kamereonRepository.
     */
    private final Provider<RemoteServiceRepository> preferencesProvider;
    /**
     * Supplies the converter stored as kamereonErrorConverter, typed for CarLocationResult.
     */
    private final Provider<ResourceErrorConverter<CarLocationResult>> resultsProvider;

    public SessionStateFactory(Provider<MapRepository> stateProvider, Provider<RemoteServiceRepository> preferencesProvider, Provider<ResourceErrorConverter<CarLocationResult>> resultsProvider) {
        this.stateProvider = stateProvider;
        this.preferencesProvider = preferencesProvider;
        this.resultsProvider = resultsProvider;
    }

    @Override
    public final Object get() {
        // The view model is created with no arguments and filled by field assignment, one provider
        // call per field on each get().
        CarLocationViewModel instance = new CarLocationViewModel();
        instance.mapRepository = stateProvider.get();
        instance.kamereonRepository = preferencesProvider.get();
        instance.kamereonErrorConverter = resultsProvider.get();
        return instance;
    }
}
