/*
 * Dagger factory that builds a CarConfig on every get call from a CarViewModel3 and a RemoteConfig
 * pulled fresh from their providers.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CarConfigProvider implements Factory {
    private final CarConfigModule module;
    private final Provider<CarViewModel3> cacheProvider;
    private final Provider<RemoteConfig> configProvider;

    public CarConfigProvider(CarConfigModule module, Provider<CarViewModel3> cache, Provider<RemoteConfig> configparam) {
        this.module = module;
        this.cacheProvider = cache;
        this.configProvider = configparam;
    }

    @Override
    public final Object get() {
        // A null result from CarConfigFactory.create throws NullPointerException with this message
        // instead of being injected.
        return (CarConfig) Preconditions.checkNotNull(CarConfigFactory.create(this.cacheProvider.get(), this.configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
