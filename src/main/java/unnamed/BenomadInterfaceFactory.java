/*
 * Supplies the Benomad endpoint interface. On each get call it reads the country, network checker,
 * preferences and build-variant helper from their providers and passes them to the module's
 * provide method.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import unnamed.NetworkChecker;

public final class BenomadInterfaceFactory implements Factory {
    private final BenomadModule module;

    private final Provider<String> country;

    private final Provider<NetworkChecker> networkMonitor;

    private final Provider<PreferencesManager> prefsProvider;

    private final Provider<BuildVariantUtils> buildUtilsProvider;

    public BenomadInterfaceFactory(BenomadModule module, Provider<String> country, Provider<NetworkChecker> networkMonitor, Provider<PreferencesManager> prefsProvider, Provider<BuildVariantUtils> buildUtilsProvider) {
        this.module = module;
        this.country = country;
        this.networkMonitor = networkMonitor;
        this.prefsProvider = prefsProvider;
        this.buildUtilsProvider = buildUtilsProvider;
    }

    @Override
    public final Object get() {
        // A null from provideBenomadEndPointInterface makes Preconditions.checkNotNull throw a
        // NullPointerException with this message, so null is never injected.
        return Preconditions.checkNotNull(module.provideBenomadEndPointInterface(country.get(), networkMonitor.get(), prefsProvider.get(), buildUtilsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
