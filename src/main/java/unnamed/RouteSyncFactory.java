/*
 * Builds a new CarCharacteristicsRepository on each get call from a CarsRepository, a CarDao and a
 * CharacteristicsDao, passed in that order. The fields carsDao, routeApi and routeCache hold those
 * three providers respectively.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RouteSyncFactory implements Factory {
    private final Provider<CarsRepository> carsDao;

    private final Provider<CarDao> routeApi;

    private final Provider<CharacteristicsDao> routeCache;

    public RouteSyncFactory(Provider<CarsRepository> carsDao, Provider<CarDao> routeApi, Provider<CharacteristicsDao> routeCache) {
        this.carsDao = carsDao;
        this.routeApi = routeApi;
        this.routeCache = routeCache;
    }

    @Override
    public final Object get() {
        return new CarCharacteristicsRepository(carsDao.get(), routeApi.get(), routeCache.get());
    }
}
