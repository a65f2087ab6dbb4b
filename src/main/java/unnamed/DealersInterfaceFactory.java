/*
 * Supplies the dealers endpoint interface. On each get call it reads the context, network checker,
 * Gigya JWT service and wired API connection from their providers and passes them to the dealers
 * module.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

import com.bradeza.configurator.central.model.configuration.wired.WiredApiConnect;
import unnamed.NetworkChecker;

public final class DealersInterfaceFactory implements Factory {
    private final DealersModule module;

    private final Provider<Context> context;

    private final Provider<NetworkChecker> networkMonitor;

    private final Provider<GigyaJwtService> settings;

    private final Provider<WiredApiConnect> wiredApiConnect;

    public DealersInterfaceFactory(DealersModule module, Provider<Context> context, Provider<NetworkChecker> networkMonitor, Provider<GigyaJwtService> settings, Provider<WiredApiConnect> wiredApiConnect) {
        this.module = module;
        this.context = context;
        this.networkMonitor = networkMonitor;
        this.settings = settings;
        this.wiredApiConnect = wiredApiConnect;
    }

    @Override
    public final Object get() {
        // A null from provideDealersInterface becomes a NullPointerException with this message, so
        // consumers never receive null.
        return Preconditions.checkNotNull(module.provideDealersInterface(context.get(), networkMonitor.get(), settings.get(), wiredApiConnect.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
