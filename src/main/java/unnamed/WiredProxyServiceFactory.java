/*
 * Supplies the wired Kamereon proxy endpoint for injection. Each get() reads all five providers in
 * this order: context, network checker, GigyaJwtService, response Cache and WiredApiConnect. It
 * then passes them to KamereonModule.provideWiredProxyService and rejects a null result.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Cache;

import android.content.Context;

import com.bradeza.configurator.central.model.configuration.wired.WiredApiConnect;
import unnamed.NetworkChecker;

import renault.glue.kamareon.network.remoteservices.RxWiredKamereonEndpointInterface;

public final class WiredProxyServiceFactory implements Factory<RxWiredKamereonEndpointInterface> {
  private final KamereonModule module;

  private final Provider<Context> context;

  private final Provider<NetworkChecker> networkMonitor;

  /**
   * Supplies the GigyaJwtService that is handed to provideWiredProxyService as its third argument.
   */
  private final Provider<GigyaJwtService> connectivityPolicy;

  private final Provider<Cache> responseCache;

  private final Provider<WiredApiConnect> wiredApiConnect;

  public WiredProxyServiceFactory(KamereonModule module, Provider<Context> context, Provider<NetworkChecker> networkMonitor, Provider<GigyaJwtService> connectivityPolicy, Provider<Cache> responseCache, Provider<WiredApiConnect> wiredApiConnect) {

    this.module = module;
    this.context = context;
    this.networkMonitor = networkMonitor;
    this.connectivityPolicy = connectivityPolicy;
    this.responseCache = responseCache;
    this.wiredApiConnect = wiredApiConnect;
  }

  @Override
  public final RxWiredKamereonEndpointInterface get() {
    // If the module returns a null service, a NullPointerException carrying this message is thrown
    // instead of the null reaching callers.
    return Preconditions.checkNotNull(
            module.provideWiredProxyService(context.get(), networkMonitor.get(), connectivityPolicy.get(), responseCache.get(), wiredApiConnect.get()), "Cannot return null from a non-@Nullable @Provides method");
  }


}
