/*
 * Constructs a CarViewModel3 on each get call from the preferences, a CarRepository and the remote
 * config, passed in that order. The field named mileageSettings holds the CarRepository provider.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MileageViewModelFactory implements Factory {
    private final Provider<PreferencesManager> prefsProvider;

    private final Provider<CarRepository> mileageSettings;

    private final Provider<RemoteConfig> repository;

    public MileageViewModelFactory(Provider<PreferencesManager> prefsProvider, Provider<CarRepository> mileageSettings, Provider<RemoteConfig> repository) {
        this.prefsProvider = prefsProvider;
        this.mileageSettings = mileageSettings;
        this.repository = repository;
    }

    @Override
    public final Object get() {
        return new CarViewModel3(prefsProvider.get(), mileageSettings.get(), repository.get());
    }
}
