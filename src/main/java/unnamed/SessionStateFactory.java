package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new SessionState on every get(), filling its three fields from the providers.
 */
public final class SessionStateFactory implements Factory {
    private final Provider<MapRepository> stateProvider;
    private final Provider<RemoteServiceRepository> preferencesProvider;
    private final Provider<ResourceErrorConverter<CarLocationResult>> resultsProvider;

    public SessionStateFactory(Provider<MapRepository> stateProvider, Provider<RemoteServiceRepository> preferencesProvider, Provider<ResourceErrorConverter<CarLocationResult>> resultsProvider) {
        this.stateProvider = stateProvider;
        this.preferencesProvider = preferencesProvider;
        this.resultsProvider = resultsProvider;
    }

    @Override
    public final Object get() {
        SessionState instance = new SessionState();
        instance.mapRepository = stateProvider.get();
        instance.remoteServiceRepository = preferencesProvider.get();
        instance.errorConverter = resultsProvider.get();
        return instance;
    }
}
