/*
 * Dagger factory that yields the offer API endpoint by asking OfferModule.provideOfferService for
 * it on every get() call. It feeds that method a Context, NetworkChecker, GigyaJwtService and
 * WiredApiConnect pulled from its providers at that moment.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

import com.bradeza.configurator.central.model.configuration.wired.WiredApiConnect;
import com.bradeza.torvaza.network.OfferApiEndpointInterface;
import unnamed.NetworkChecker;

public final class OfferApiEndpointFactory implements Factory {
    private final OfferModule offersModule;
    private final Provider<Context> contextProvider;
    private final Provider<NetworkChecker> networkMonitorProvider;
    private final Provider<GigyaJwtService> offerConfigProvider;
    private final Provider<WiredApiConnect> wiredApiConnectProvider;

    /**
     * Each provider is stored, not resolved, so every get() asks each one anew, and those
     * providers decide whether the module receives fresh or shared instances. Constructor argument
     * order must match the order get() passes them to provideOfferService.
     */
    public OfferApiEndpointFactory(OfferModule offersModule, Provider<Context> contextProvider, Provider<NetworkChecker> networkMonitorProvider, Provider<GigyaJwtService> moffersJwtTokenProvider, Provider<WiredApiConnect> wiredApiConnectProvider) {
        this.offersModule = offersModule;
        this.contextProvider = contextProvider;
        this.networkMonitorProvider = networkMonitorProvider;
        this.offerConfigProvider = moffersJwtTokenProvider;
        this.wiredApiConnectProvider = wiredApiConnectProvider;
    }

    @Override
    public Object get() {
        // Preconditions.checkNotNull is given the message for a null result from provideOfferService; the cast follows
        // the declared endpoint type.
        return (OfferApiEndpointInterface) Preconditions.checkNotNull(offersModule.provideOfferService(contextProvider.get(), networkMonitorProvider.get(), offerConfigProvider.get(), wiredApiConnectProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
