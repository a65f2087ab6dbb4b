/*
 * Creates a new DynamicMileageRepository on each get call from the Kamereon2 API, the
 * dynamic-mileage DAO and the cars database. Providers are held rather than values, so each
 * dependency is resolved only when get runs.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.pelderio.carrepo.CarsDatabase;

public final class CarsRepositoryFactory2 implements Factory {
    private final Provider<Kamereon2Api> carsApi;

    private final Provider<DynamicMileageDao> carsStore;

    private final Provider<CarsDatabase> carsDatabase;

    public CarsRepositoryFactory2(Provider<Kamereon2Api> carsApi, Provider<DynamicMileageDao> carsStore, Provider<CarsDatabase> carsDatabase) {
        this.carsApi = carsApi;
        this.carsStore = carsStore;
        this.carsDatabase = carsDatabase;
    }

    @Override
    public final Object get() {
        return new DynamicMileageRepository(carsApi.get(), carsStore.get(), carsDatabase.get());
    }
}
