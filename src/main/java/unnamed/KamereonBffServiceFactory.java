/*
 * Supplies the Kamereon BFF endpoint for dependency injection by delegating to KamereonModule.
 * Each get() pulls a fresh value from each of the four providers, in the order base URL, network
 * checker, preferences manager and build-variant utils. It passes them to
 * provideKamereonBffService and rejects a null result.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import unnamed.NetworkChecker;

import renault.glue.kamareon.network.remoteservices.RxKamereonBffEndpointInterface;

public final class KamereonBffServiceFactory implements Factory<RxKamereonBffEndpointInterface> {
    private final KamereonModule module;
    private final Provider<String> baseUrl;
    private final Provider<NetworkChecker> networkMonitor;
    private final Provider<PreferencesManager> prefsProvider;
    private final Provider<BuildVariantUtils> buildUtilsProvider;

    public KamereonBffServiceFactory(KamereonModule module, Provider<String> baseUrl, Provider<NetworkChecker> networkMonitor, Provider<PreferencesManager> prefsProvider, Provider<BuildVariantUtils> buildUtilsProvider) {
        this.module = module;
        this.baseUrl = baseUrl;
        this.networkMonitor = networkMonitor;
        this.prefsProvider = prefsProvider;
        this.buildUtilsProvider = buildUtilsProvider;
    }

    @Override
    public final RxKamereonBffEndpointInterface get() {
        // checkNotNull throws a NullPointerException with this message if the module method
        // returns null.
        return Preconditions.checkNotNull(module.provideKamereonBffService(baseUrl.get(), networkMonitor.get(), prefsProvider.get(), buildUtilsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
