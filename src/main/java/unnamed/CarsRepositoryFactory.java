/*
 * Creates a new CarsRepository on every get call and fills all six of its public fields from
 * providers, calling each provider once per call.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.bradeza.configurator.central.model.configuration.TargetApi;
import com.pelderio.carrepo.network.CarsEndpointInterface;

public final class CarsRepositoryFactory implements Factory {
    private final Provider<CarsEndpointInterface> carsEndpointProvider;
    private final Provider<TargetApi> targetApiProvider;
    private final Provider<String> countryProvider;
    private final Provider<String> localeProvider;
    private final Provider<String> langProvider;
    private final Provider<PreferencesManager> preferencesManagerProvider;

    /**
     * The three String providers are told apart only by position: country, then locale, then lang;
     * swapping two still compiles but puts the values into the wrong fields.
     */
    public CarsRepositoryFactory(final Provider<CarsEndpointInterface> carsEndpointProvider, final Provider<TargetApi> targetApiProvider, final Provider<String> countryProvider, final Provider<String> localeProvider, final Provider<String> langProvider, final Provider<PreferencesManager> preferencesManagerProvider) {
        this.carsEndpointProvider = carsEndpointProvider;
        this.targetApiProvider = targetApiProvider;
        this.countryProvider = countryProvider;
        this.localeProvider = localeProvider;
        this.langProvider = langProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
    }

    @Override
    public final Object get() {
        // Fields are assigned after the no-argument constructor, so the repository is incomplete
        // until get returns and a throwing provider leaves no repository.
        final CarsRepository carsRepository = new CarsRepository();
        carsRepository.carsEndpoint = carsEndpointProvider.get();
        carsRepository.targetApi = targetApiProvider.get();
        carsRepository.country = countryProvider.get();
        carsRepository.locale = localeProvider.get();
        carsRepository.lang = langProvider.get();
        carsRepository.prefs = preferencesManagerProvider.get();
        return carsRepository;
    }

}
