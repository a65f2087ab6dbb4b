/*
 * Supplies the dynamic endpoint: each get call fetches a context, network checker, GigyaJwtService
 * and WiredApiConnect from providers and has WebServiceFactory.makeWebService build a
 * DynamicEndpointInterface, rejecting a null result with a NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

import com.bradeza.configurator.central.model.configuration.wired.WiredApiConnect;
import com.pelderio.carrepo.network.DynamicEndpointInterface;
import unnamed.NetworkChecker;

public final class DynamicEndpointFactory implements Factory {
    private final DynamicEndpointModule module;
    private final Provider<Context> contextProvider;
    private final Provider<NetworkChecker> networkMonitorProvider;
    private final Provider<GigyaJwtService> gigyaJwtServiceProvider;
    private final Provider<WiredApiConnect> wiredApiConnectProvider;

    public DynamicEndpointFactory(final DynamicEndpointModule module, final Provider<Context> contextProvider, final Provider<NetworkChecker> networkMonitorProvider, final Provider<GigyaJwtService> gigyaJwtServiceProvider, final Provider<WiredApiConnect> wiredApiConnectProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.networkMonitorProvider = networkMonitorProvider;
        this.gigyaJwtServiceProvider = gigyaJwtServiceProvider;
        this.wiredApiConnectProvider = wiredApiConnectProvider;
    }

    @Override
    public final Object get() {
        // The class literal tells makeWebService which service interface to implement; it goes
        // third, between the network checker and the GigyaJwtService, and a service is requested
        // anew on every call.
        return Preconditions.checkNotNull(WebServiceFactory.makeWebService(contextProvider.get(), networkMonitorProvider.get(), DynamicEndpointInterface.class,  gigyaJwtServiceProvider.get(), wiredApiConnectProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
