/*
 * Dagger factory that builds a new WebServiceBuilder on each get, pulling one instance from each
 * of its four providers: the Android context, the network checker, the Gigya JWT service and the
 * wired API configuration. Whether those instances are shared between builders depends on how the
 * providers are scoped, not on this class.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

import com.bradeza.configurator.central.model.configuration.wired.WiredApiConnect;
import unnamed.NetworkChecker;

public final class WiredSessionFactory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkChecker> networkMonitorProvider;

  private final Provider<GigyaJwtService> gigyaServiceProvider;

  private final Provider<WiredApiConnect> wiredApiConnectProvider;

  public WiredSessionFactory(Provider<Context> contextProvider,
      Provider<NetworkChecker> networkMonitorProvider, Provider<GigyaJwtService> gigyaServiceProvider,
      Provider<WiredApiConnect> wiredApiConnectProvider) {
    this.contextProvider = contextProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.gigyaServiceProvider = gigyaServiceProvider;
    this.wiredApiConnectProvider = wiredApiConnectProvider;
  }

  @Override
  public final Object get() {
    return new WebServiceBuilder(contextProvider.get(), networkMonitorProvider.get(), gigyaServiceProvider.get(), wiredApiConnectProvider.get());
  }
}
