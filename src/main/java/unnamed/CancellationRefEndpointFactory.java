/*
 * Supplies the cancellation reference endpoint: each get call fetches a context, network checker,
 * GigyaJwtService and WiredApiConnect from their providers and hands them to the module's
 * provideCancellationRefEndpointInterface.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

import com.bradeza.configurator.central.model.configuration.wired.WiredApiConnect;
import unnamed.NetworkChecker;

public final class CancellationRefEndpointFactory implements Factory {
    /**
     * The module is passed in directly rather than through a provider, and every get call reuses
     * this same instance.
     */
    private final CancellationRefModule module;
    private final Provider<Context> contextProvider;
    private final Provider<NetworkChecker> networkMonitorProvider;
    private final Provider<GigyaJwtService> gigyaJwtServiceProvider;
    private final Provider<WiredApiConnect> wiredApiConnectProvider;

    public CancellationRefEndpointFactory(final CancellationRefModule module, final Provider<Context> contextProvider, final Provider<NetworkChecker> networkMonitorProvider, final Provider<GigyaJwtService> gigyaJwtServiceProvider, final Provider<WiredApiConnect> wiredApiConnectProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.networkMonitorProvider = networkMonitorProvider;
        this.gigyaJwtServiceProvider = gigyaJwtServiceProvider;
        this.wiredApiConnectProvider = wiredApiConnectProvider;
    }

    @Override
    public final Object get() {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // returns null, so the failure surfaces here rather than at a later use.
        return Preconditions.checkNotNull(module.provideCancellationRefEndpointInterface(contextProvider.get(), networkMonitorProvider.get(), gigyaJwtServiceProvider.get(), wiredApiConnectProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
