package unnamed;

import com.bradeza.configurator.central.model.configuration.TargetApi;
import com.pelderio.personrepo.network.RxWiredEndpointInterface;
import com.pelderio.shared.network.NetworkMonitor;

/**
 * Builds a fresh PersonService on each get() and fills its public fields from providers. Any field
 * added to PersonService must also be set here, or it stays null.
 */
public final class PersonServiceFactory implements Factory {

    private final FactoryProvider<RxWiredEndpointInterface> apiProvider;
    private final FactoryProvider<NetworkMonitor> networkMonitorProvider;
    private final FactoryProvider<TargetApi> targetApiProvider;
    private final FactoryProvider<String> countryProvider;
    private final FactoryProvider<String> brandProvider;
    private final FactoryProvider<String> languageProvider;
    private final FactoryProvider<String> localeProvider;
    private final FactoryProvider<PreferencesManager> prefsProvider;
    private final FactoryProvider<BuildVariantUtils> buildUtilsProvider;

    public PersonServiceFactory(FactoryProvider<RxWiredEndpointInterface> apiProvider,
                                FactoryProvider<NetworkMonitor> networkMonitorProvider,
                                FactoryProvider<TargetApi> targetApiProvider,
                                FactoryProvider<String> countryProvider,
                                FactoryProvider<String> brandProvider,
                                FactoryProvider<String> languageProvider,
                                FactoryProvider<String> localeProvider,
                                FactoryProvider<PreferencesManager> prefsProvider,
                                FactoryProvider<BuildVariantUtils> buildUtilsProvider) {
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


    @Override
    public final Object get() {
        // Every provider is queried on each call, so the service captures country, locale and the
        // other values as they are at that moment.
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
