/*
 * Dagger factory that creates the configuration endpoint through ApiClientFactory, wired to the
 * provided connectivity checker.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.bradeza.configurator.central.network.RxConfigurationEndpointInterface;

public final class ConfigurationEndpointFactory implements Factory {

    private final NetworkModule2 module;
    private final Provider<NetworkChecker> networkCheckerProvider;

    public ConfigurationEndpointFactory(NetworkModule2 module, Provider<NetworkChecker> networkCheckerProvider) {
        this.module = module;
        this.networkCheckerProvider = networkCheckerProvider;
    }

    @Override
    public final Object get() {
        RxConfigurationEndpointInterface endpoint;
        // The base URL comes from the remote.config.url system property when it is set, otherwise
        // from a fixed default host. An empty value falls through to ApiClientFactory's test host.
        // Each get builds a new client and proxy.
        endpoint = (RxConfigurationEndpointInterface) Preconditions.checkNotNull(ApiClientFactory
                        .createService(networkCheckerProvider.get(),
                                RxConfigurationEndpointInterface.class, System.getProperty("remote.config.url", "https://remote-config.example/")),
                "Cannot return null from a non-@Nullable @Provides method");
        return endpoint;
    }
}
