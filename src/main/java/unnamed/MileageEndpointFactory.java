/*
 * Supplies the mileage endpoint by passing a context, network checker, GigyaJwtService and
 * WiredApiConnect, fetched from providers on every get call, to the module's
 * provideMileageEndpointInterface.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

import com.bradeza.configurator.central.model.configuration.wired.WiredApiConnect;
import unnamed.NetworkChecker;

public final class MileageEndpointFactory implements Factory {
    /**
     * Passed in directly rather than through a provider; every get call reuses this same module
     * instance.
     */
    private final MileageModule module;
    private final Provider<Context> contextProvider;
    private final Provider<NetworkChecker> networkMonitorProvider;
    private final Provider<GigyaJwtService> gigyaJwtServiceProvider;
    private final Provider<WiredApiConnect> wiredApiConnectProvider;

    public MileageEndpointFactory(final MileageModule module, final Provider<Context> contextProvider, final Provider<NetworkChecker> networkMonitorProvider, final Provider<GigyaJwtService> gigyaJwtServiceProvider, final Provider<WiredApiConnect> wiredApiConnectProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.networkMonitorProvider = networkMonitorProvider;
        this.gigyaJwtServiceProvider = gigyaJwtServiceProvider;
        this.wiredApiConnectProvider = wiredApiConnectProvider;
    }

    @Override
    public final Object get() {
        // checkNotNull turns a null from the module into an immediate NullPointerException with
        // this message, so the failure shows here rather than at a later use.
        return Preconditions.checkNotNull(module.provideMileageEndpointInterface(contextProvider.get(), networkMonitorProvider.get(), gigyaJwtServiceProvider.get(), wiredApiConnectProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

}
