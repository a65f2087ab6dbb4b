/*
 * Dagger factory that builds a new BuildVariantUtils on every get, around the PreferencesManager
 * its provider returns at that moment.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BuildUtilsFactory2 implements Factory {

    private final Provider<PreferencesManager> prefsProvider;

    public BuildUtilsFactory2(Provider<PreferencesManager> prefsProvider) {
        this.prefsProvider = prefsProvider;
    }

    @Override
    public final Object get() {
        return new BuildVariantUtils(prefsProvider.get());
    }
}
