/*
 * Provides the RxWiredEndpointInterface: on each get() it pulls a Context, NetworkChecker,
 * GigyaJwtService and WiredApiConnect from its providers and hands them to
 * NetworkModule.createWiredEndpoint.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

import com.bradeza.configurator.central.model.configuration.wired.WiredApiConnect;
import com.pelderio.personrepo.network.RxWiredEndpointInterface;
import unnamed.NetworkChecker;

public final class WiredEndpointFactory implements Factory {

    private final Provider<Context> contextProvider;
    private final Provider<NetworkChecker> networkMonitorProvider;
    private final Provider<GigyaJwtService> configProvider;
    private final Provider<WiredApiConnect> connectProvider;

    public WiredEndpointFactory(Provider<Context> contextProvider, Provider<NetworkChecker> networkMonitorProvider, Provider<GigyaJwtService> configProvider, Provider<WiredApiConnect> connectProvider) {
        this.contextProvider = contextProvider;
        this.networkMonitorProvider = networkMonitorProvider;
        this.configProvider = configProvider;
        this.connectProvider = connectProvider;
    }

    /**
     * NetworkModule passes the four values to WebServiceFactory; checkNotNull then turns a null
     * service into a NullPointerException with the message.
     */
    public static RxWiredEndpointInterface provideWiredEndpoint(Context context, NetworkChecker netWorkMonitor, GigyaJwtService config, WiredApiConnect wiredApiConnect) {
        return Preconditions.checkNotNull(NetworkModule.createWiredEndpoint(context, netWorkMonitor, config, wiredApiConnect), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final Object get() {
        // Each get() makes a new call to createWiredEndpoint; this factory keeps no instance
        // between calls.
        return provideWiredEndpoint(this.contextProvider.get(), this.networkMonitorProvider.get(), this.configProvider.get(), this.connectProvider.get());
    }
}
