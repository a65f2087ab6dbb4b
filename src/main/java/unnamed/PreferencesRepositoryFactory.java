/*
 * Dagger factory that builds a new PreferencesRepository on each get from the current
 * PreferencesManager provider value.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PreferencesRepositoryFactory implements Factory {
    private final Provider<PreferencesManager> prefsProvider;

    public PreferencesRepositoryFactory(Provider<PreferencesManager> prefsProvider) {
        this.prefsProvider = prefsProvider;
    }

    @Override
    public final Object get() {
        return new PreferencesRepository(this.prefsProvider.get());
    }
}
