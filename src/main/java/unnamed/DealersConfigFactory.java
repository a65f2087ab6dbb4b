/*
 * Builds a DealersRepository with its no-argument constructor, then assigns each public field from
 * an injected provider: the dealers endpoint, target API, country and language strings, the two
 * mappers and the preferences. Every get call produces a new repository and reads each provider
 * again.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.bradeza.configurator.central.model.configuration.TargetApi;
import com.pelderio.carrepo.network.dealers.dealerships.DealersEndpointInterface;

public final class DealersConfigFactory implements Factory {
    private final Provider<DealersEndpointInterface> dealersInterface;

    private final Provider<TargetApi> targetApi;

    private final Provider<String> country;

    /**
     * country and lang are both Provider<String>, so only the constructor argument order keeps the
     * two values apart; swapping them would compile and silently exchange them.
     */
    private final Provider<String> lang;

    private final Provider<DealerFormMapper> dealersCache;

    private final Provider<DealerMapper> dealersSettings;

    private final Provider<PreferencesManager> prefsProvider;

    public DealersConfigFactory(Provider<DealersEndpointInterface> dealersInterface, Provider<TargetApi> targetApi, Provider<String> country, Provider<String> lang, Provider<DealerFormMapper> dealersCache, Provider<DealerMapper> dealersSettings, Provider<PreferencesManager> prefsProvider) {
        this.dealersInterface = dealersInterface;
        this.targetApi = targetApi;
        this.country = country;
        this.lang = lang;
        this.dealersCache = dealersCache;
        this.dealersSettings = dealersSettings;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public final Object get() {
        DealersRepository instance = new DealersRepository();
        instance.dealers = dealersInterface.get();
        instance.wiredApi = targetApi.get();
        instance.country = country.get();
        instance.lang = lang.get();
        // dealersCache fills dealerFormMapper and dealersSettings fills dealerNetworkMapper, so
        // the provider names do not match the fields they feed.
        instance.dealerFormMapper = dealersCache.get();
        instance.dealerNetworkMapper = dealersSettings.get();
        instance.prefs = prefsProvider.get();
        return instance;
    }
}
