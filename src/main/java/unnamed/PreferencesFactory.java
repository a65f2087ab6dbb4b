/*
 * Creates a new TimerManager on every get call, passing it the PreferencesManager read from the
 * provider at that moment; nothing is cached.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PreferencesFactory implements Factory {
    private final Provider<PreferencesManager> prefsProvider;

    public PreferencesFactory(Provider<PreferencesManager> prefsProvider) {
        this.prefsProvider = prefsProvider;
    }

    @Override
    public final Object get() {
        return new TimerManager(prefsProvider.get());
    }
}
