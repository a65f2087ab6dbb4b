/*
 * Dagger factory that yields the user email string the providers module reads through
 * PreferencesManager.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserEmailFactory implements Factory {
    private final ProvidersModule module;
    private final Provider<PreferencesManager> prefsProvider;

    public UserEmailFactory(ProvidersModule module, Provider<PreferencesManager> prefsProvider) {
        this.module = module;
        this.prefsProvider = prefsProvider;
    }

    /**
     * Used by get(). A null from the module makes checkNotNull throw a NullPointerException, so
     * this method never returns null.
     */
    public static String provideUserEmail(ProvidersModule module, PreferencesManager prefs) {
        return Preconditions.checkNotNull(module.provideUserEmail$configurator_prodNetherlandsRelease(prefs), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final Object get() {
        // The preferences manager is fetched from its provider on each call.
        return provideUserEmail(this.module, this.prefsProvider.get());
    }
}
