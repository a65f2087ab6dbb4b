/*
 * Dagger factory that obtains the ChargeEndpoint from the ChargeEndpointProvider module. It feeds
 * the module the current values of five providers: context, network checker, endpoint config
 * service, HTTP cache and wired API connection. The module is held directly rather than through a
 * Provider, so one module instance serves every get.
 */
package unnamed;

import okhttp3.Cache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

import com.bradeza.configurator.central.model.configuration.wired.WiredApiConnect;
import unnamed.NetworkChecker;

import renault.glue.kamareon.charge.data.ChargeEndpoint;

public final class ChargeEndpointFactory implements Factory {
    private final ChargeEndpointProvider endpointModule;
    private final Provider<Context> contextProvider;
    private final Provider<NetworkChecker> networkMonitorProvider;
    private final Provider<GigyaJwtService> endpointConfigProvider;
    private final Provider<Cache> cacheProvider;
    private final Provider<WiredApiConnect> wiredApiConnectProvider;

    public ChargeEndpointFactory(ChargeEndpointProvider endpointModule, Provider<Context> contextProvider, Provider<NetworkChecker> networkMonitorProvider, Provider<GigyaJwtService> endpointConfigProvider, Provider<Cache> cacheProvider, Provider<WiredApiConnect> wiredApiConnectProvider) {
        this.endpointModule = endpointModule;
        this.contextProvider = contextProvider;
        this.networkMonitorProvider = networkMonitorProvider;
        this.endpointConfigProvider = endpointConfigProvider;
        this.cacheProvider = cacheProvider;
        this.wiredApiConnectProvider = wiredApiConnectProvider;
    }

    @Override
    public final Object get() {
        // Arguments are pulled in the constructor's order. A null endpoint from the module becomes
        // a NullPointerException with the message shown instead of reaching the injected code.
        return (ChargeEndpoint) Preconditions.checkNotNull(this.endpointModule.provideChargeEndpoint$kamareon_prodNetherlandsRelease(this.contextProvider.get(), this.networkMonitorProvider.get(), this.endpointConfigProvider.get(), this.cacheProvider.get(), this.wiredApiConnectProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
