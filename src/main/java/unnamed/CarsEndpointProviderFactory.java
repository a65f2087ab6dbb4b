/*
 * Supplies the cars endpoint: get fetches a context, network checker, GigyaJwtService and
 * WiredApiConnect from its four providers and passes them to the static provideCarsEndpoint, which
 * delegates to CarsEndpointModule.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

import com.bradeza.configurator.central.model.configuration.wired.WiredApiConnect;
import com.pelderio.carrepo.network.CarsEndpointInterface;
import unnamed.NetworkChecker;

public final class CarsEndpointProviderFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<NetworkChecker> networkMonitorProvider;
    private final Provider<GigyaJwtService> gigyaJwtServiceProvider;
    private final Provider<WiredApiConnect> wiredApiConnectProvider;

    public CarsEndpointProviderFactory(final Provider<Context> contextProvider, final Provider<NetworkChecker> networkMonitorProvider, final Provider<GigyaJwtService> gigyaJwtServiceProvider, final Provider<WiredApiConnect> wiredApiConnectProvider) {
        this.contextProvider = contextProvider;
        this.networkMonitorProvider = networkMonitorProvider;
        this.gigyaJwtServiceProvider = gigyaJwtServiceProvider;
        this.wiredApiConnectProvider = wiredApiConnectProvider;
    }

    /**
     * Adds the null check that CarsEndpointModule does not make: a null endpoint raises a
     * NullPointerException carrying the message below instead of being injected.
     */
    public static CarsEndpointInterface provideCarsEndpoint(Context context, final NetworkChecker networkMonitor, final GigyaJwtService gigyaJwtService, final WiredApiConnect wiredApiConnect) {
        return Preconditions.checkNotNull(CarsEndpointModule.provideCarsEndpoint(context, networkMonitor, gigyaJwtService, wiredApiConnect), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final Object get() {
        // All four providers are read on every call and nothing is cached here, so repeated get
        // calls each ask CarsEndpointModule for an endpoint again.
        return provideCarsEndpoint(contextProvider.get(), networkMonitorProvider.get(), gigyaJwtServiceProvider.get(), wiredApiConnectProvider.get());
    }

}
