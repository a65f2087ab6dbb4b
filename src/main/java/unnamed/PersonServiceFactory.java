/*
 * Builds a fresh PersonService on each get() and fills its public fields from nine providers,
 * pulling each provider once per call and caching nothing.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.bradeza.configurator.central.model.configuration.TargetApi;
import com.pelderio.personrepo.network.RxWiredEndpointInterface;
import unnamed.NetworkChecker;

public final class PersonServiceFactory implements Factory {

    private final Provider<RxWiredEndpointInterface> apiProvider;
    private final Provider<NetworkChecker> networkMonitorProvider;
    private final Provider<TargetApi> targetApiProvider;
    /**
     * Country, brand, language and locale share the type Provider<String> and are told apart only
     * by constructor position, so swapping two arguments still compiles but puts the wrong values
     * into the service.
     */
    private final Provider<String> countryProvider;
    private final Provider<String> brandProvider;
    private final Provider<String> languageProvider;
    private final Provider<String> localeProvider;
    private final Provider<PreferencesManager> prefsProvider;
    private final Provider<BuildVariantUtils> buildUtilsProvider;

    public PersonServiceFactory(Provider<RxWiredEndpointInterface> apiProvider,
                                Provider<NetworkChecker> networkMonitorProvider,
                                Provider<TargetApi> targetApiProvider,
                                Provider<String> countryProvider,
                                Provider<String> brandProvider,
                                Provider<String> languageProvider,
                                Provider<String> localeProvider,
                                Provider<PreferencesManager> prefsProvider,
                                Provider<BuildVariantUtils> buildUtilsProvider) {
        this.apiProvider = apiProvider;
        this.networkMonitorProvider = networkMonitorProvider;
        this.targetApiProvider = targetApiProvider;
        this.countryProvider = countryProvider;
        this.brandProvider = brandProvider;
        this.languageProvider = languageProvider;
        this.localeProvider = localeProvider;
        this.prefsProvider = prefsProvider;
        this.buildUtilsProvider = buildUtilsProvider;
    }


    /**
     * PersonService reads its fields only when its methods run, so the order of these assignments
     * does not matter, but all of them must be set before the service is returned.
     */
    @Override
    public final Object get() {
        PersonService service = new PersonService();
        service.api = apiProvider.get();
        service.networkMonitor = networkMonitorProvider.get();
        service.targetApi = targetApiProvider.get();
        service.country = countryProvider.get();
        service.brand = brandProvider.get();
        service.language = languageProvider.get();
        service.locale = localeProvider.get();
        service.prefs = prefsProvider.get();
        service.buildUtils = buildUtilsProvider.get();
        return service;
    }
}
