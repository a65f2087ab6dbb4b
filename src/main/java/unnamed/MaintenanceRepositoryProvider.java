/*
 * Assembles a MaintenanceRepository2 for injection. Each get call creates a fresh repository with
 * its no-argument constructor, so every caller receives a new instance. It then fills the
 * endpoint, target API, country, language, preferences and remote-config fields from the matching
 * providers. Unlike the DAO providers, the result is not null-checked.
 */
package unnamed;

import com.bradeza.configurator.central.model.configuration.TargetApi;
import com.pelderio.maintenancerepo.network.MaintenanceEndPointInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MaintenanceRepositoryProvider implements Factory {

    private final Provider<MaintenanceEndPointInterface> endpointProvider;
    private final Provider<TargetApi> targetApiProvider;
    /**
     * Country and language are both Provider<String>, so only the constructor's parameter order
     * tells them apart; swapping the third and fourth arguments would still compile and silently
     * exchange the two values.
     */
    private final Provider<String> countryProvider;
    private final Provider<String> langProvider;
    private final Provider<PreferencesManager> prefsProvider;
    private final Provider<RemoteConfig> settingsProvider;

    public MaintenanceRepositoryProvider(
            Provider<MaintenanceEndPointInterface> endpointProvider,
            Provider<TargetApi> targetApiProvider,
            Provider<String> countryProvider,
            Provider<String> langProvider,
            Provider<PreferencesManager> prefsProvider,
            Provider<RemoteConfig> settingsProvider) {
        this.endpointProvider = endpointProvider;
        this.targetApiProvider = targetApiProvider;
        this.countryProvider = countryProvider;
        this.langProvider = langProvider;
        this.prefsProvider = prefsProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        MaintenanceRepository2 repository = new MaintenanceRepository2();

        repository.endpoint = endpointProvider.get();
        repository.targetApi = targetApiProvider.get();
        repository.country = countryProvider.get();
        repository.lang = langProvider.get();
        repository.prefs = prefsProvider.get();
        repository.settings = settingsProvider.get();

        return repository;
    }
}
