/*
 * Supplies the favorite-dealers endpoint interface from the dealers module, using the same four
 * dependencies as the dealers interface but calling provideFavoriteDealersInterface.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

import com.bradeza.configurator.central.model.configuration.wired.WiredApiConnect;
import unnamed.NetworkChecker;

public final class FavoriteDealersInterfaceFactory implements Factory {
    private final DealersModule module;

    private final Provider<Context> context;

    private final Provider<NetworkChecker> networkMonitor;

    private final Provider<GigyaJwtService> settings;

    private final Provider<WiredApiConnect> wiredApiConnect;

    public FavoriteDealersInterfaceFactory(DealersModule module, Provider<Context> context, Provider<NetworkChecker> networkMonitor, Provider<GigyaJwtService> settings, Provider<WiredApiConnect> wiredApiConnect) {
        this.module = module;
        this.context = context;
        this.networkMonitor = networkMonitor;
        this.settings = settings;
        this.wiredApiConnect = wiredApiConnect;
    }

    @Override
    public final Object get() {
        // A null result throws a NullPointerException with this message rather than being
        // injected.
        return Preconditions.checkNotNull(module.provideFavoriteDealersInterface(context.get(), networkMonitor.get(), settings.get(), wiredApiConnect.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
