/*
 * Dependency-injection factory for the endpoint interface. Each get call reads contextProvider,
 * networkMonitorProvider, settingsProvider, httpClientProvider and wiredApiConnectProvider, and
 * passes their values in that order to the module's provider method. Preconditions.checkNotNull
 * throws with the message shown if that method returns null.
 */
package unnamed;

import okhttp3.Cache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

import com.bradeza.configurator.central.model.configuration.wired.WiredApiConnect;
import unnamed.NetworkChecker;

import renault.glue.kamareon.srp.SrpEndpointInterface;

public final class SrpEndpointFactory implements Factory {
  /**
   * This is the module whose provider method builds the endpoint; it is supplied once, at
   * construction.
   */
  private final SrpModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NetworkChecker> networkMonitorProvider;

  private final Provider<GigyaJwtService> settingsProvider;

  /**
   * This provider supplies an okhttp3 Cache, which becomes the fourth argument to the module's
   * method.
   */
  private final Provider<Cache> httpClientProvider;

  private final Provider<WiredApiConnect> wiredApiConnectProvider;

  public SrpEndpointFactory(SrpModule module, Provider<Context> contextProvider,
      Provider<NetworkChecker> networkMonitorProvider, Provider<GigyaJwtService> settingsProvider,
      Provider<Cache> httpClientProvider,
      Provider<WiredApiConnect> wiredApiConnectProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.settingsProvider = settingsProvider;
    this.httpClientProvider = httpClientProvider;
    this.wiredApiConnectProvider = wiredApiConnectProvider;
  }

  @Override
  public final Object get() {
    // Every provider is queried again on each get call; whether that yields a new object depends
    // on the provider.
    return Preconditions.checkNotNull(module.provideSrpEndpoint$kamareon_prodNetherlandsRelease(contextProvider.get(), networkMonitorProvider.get(), settingsProvider.get(), httpClientProvider.get(), wiredApiConnectProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
