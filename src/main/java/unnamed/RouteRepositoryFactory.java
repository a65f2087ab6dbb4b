/*
 * Builds a new CarRepository on each get call from a CarsRepository and a CarDao, passed to its
 * constructor in that order; nothing is cached here.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RouteRepositoryFactory implements Factory {
    private final Provider<CarsRepository> carsDao;

    private final Provider<CarDao> routeApi;

    public RouteRepositoryFactory(Provider<CarsRepository> carsDao, Provider<CarDao> routeApi) {
        this.carsDao = carsDao;
        this.routeApi = routeApi;
    }

    @Override
    public final Object get() {
        return new CarRepository(carsDao.get(), routeApi.get());
    }
}
