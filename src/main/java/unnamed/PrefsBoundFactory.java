/*
 * Dagger factory that builds a new EncryptedDatabaseBuilder from the current PreferencesManager
 * each time get is called.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PrefsBoundFactory implements Factory {
    private final Provider<PreferencesManager> prefs;

    public PrefsBoundFactory(Provider<PreferencesManager> prefs) {
        this.prefs = prefs;
    }

    @Override
    public final Object get() {
        return new EncryptedDatabaseBuilder(prefs.get());
    }
}
