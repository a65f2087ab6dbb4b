/*
 * Builds a new MileageRepository2 on every get call from the injected MileageRepository and
 * CarDao, both read from their providers at that moment. The field routeApi supplies the CarDao.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RouteCacheFactory implements Factory {
    private final Provider<MileageRepository> mileageConfig;

    private final Provider<CarDao> routeApi;

    public RouteCacheFactory(Provider<MileageRepository> mileageConfig, Provider<CarDao> routeApi) {
        this.mileageConfig = mileageConfig;
        this.routeApi = routeApi;
    }

    @Override
    public final Object get() {
        return new MileageRepository2(mileageConfig.get(), routeApi.get());
    }
}
