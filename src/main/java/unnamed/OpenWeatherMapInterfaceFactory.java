/*
 * Supplies the OpenWeatherMap endpoint interface by passing the network checker to the module on
 * each get call. A null result raises a NullPointerException with the given message instead of
 * being injected.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import unnamed.NetworkChecker;

public final class OpenWeatherMapInterfaceFactory implements Factory {
    private final OpenWeatherMapModule module;

    private final Provider<NetworkChecker> networkMonitor;

    public OpenWeatherMapInterfaceFactory(OpenWeatherMapModule module, Provider<NetworkChecker> networkMonitor) {
        this.module = module;
        this.networkMonitor = networkMonitor;
    }

    @Override
    public final Object get() {
        return Preconditions.checkNotNull(module.provideOpenWeatherMapEndpointInterface(networkMonitor.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
