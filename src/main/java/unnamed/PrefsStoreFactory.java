/*
 * Creates a new DefaultPersonsDatabaseBuilder around the PreferencesManager from its provider on
 * each get(), without a null check.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PrefsStoreFactory implements Factory {

    private final Provider<PreferencesManager> prefsProvider;

    public PrefsStoreFactory(Provider<PreferencesManager> prefsProvider) {
        this.prefsProvider = prefsProvider;
    }

    @Override
    public final Object get() {
        return new DefaultPersonsDatabaseBuilder(prefsProvider.get());
    }
}
