/*
 * Creates the maintenance network endpoint for injection. Each get call resolves the Context,
 * NetworkChecker, GigyaJwtService and WiredApiConnect from their providers. It hands them,
 * together with the MaintenanceEndPointInterface class, to WebServiceFactory.makeMoshiWebService.
 * A null result is turned into a NullPointerException.
 */
package unnamed;

import android.content.Context;

import com.bradeza.configurator.central.model.configuration.wired.WiredApiConnect;
import com.pelderio.maintenancerepo.network.MaintenanceEndPointInterface;
import unnamed.NetworkChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MaintenanceEndPointProvider implements Factory {

    private final Provider<Context> contextProvider;
    private final Provider<NetworkChecker> networkMonitorProvider;
    private final Provider<GigyaJwtService> networkConfigProvider;
    private final Provider<WiredApiConnect> wiredApiConnectProvider;

    public MaintenanceEndPointProvider(
            Provider<Context> contextProvider,
            Provider<NetworkChecker> networkMonitorProvider,
            Provider<GigyaJwtService> networkConfigProvider,
            Provider<WiredApiConnect> wiredApiConnectProvider) {
        this.contextProvider = contextProvider;
        this.networkMonitorProvider = networkMonitorProvider;
        this.networkConfigProvider = networkConfigProvider;
        this.wiredApiConnectProvider = wiredApiConnectProvider;
    }

    @Override
    public final Object get() {
        // Argument order matters: the GigyaJwtService goes fourth and the fifth position is always
        // passed as null, so a change to the factory's parameter list means updating this call in
        // step; the providers are read on every call, not cached.
        return Preconditions.checkNotNull(WebServiceFactory.makeMoshiWebService(
                contextProvider.get(),
                networkMonitorProvider.get(),
                MaintenanceEndPointInterface.class,
                networkConfigProvider.get(),
                null,
                wiredApiConnectProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
