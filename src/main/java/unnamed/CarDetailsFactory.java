/*
 * Dagger factory that builds a new CarDataViewModel2 on each get, passing the CarRepository and
 * the Car-typed ResourceErrorConverter from their providers to its constructor.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.pelderio.carrepo.models.cars.Car;

public final class CarDetailsFactory implements Factory {
    private final Provider<CarRepository> storeProvider;
    private final Provider<ResourceErrorConverter<Car>> carRequestProvider;

    public CarDetailsFactory(Provider<CarRepository> store, Provider<ResourceErrorConverter<Car>> carRequest) {
        this.storeProvider = store;
        this.carRequestProvider = carRequest;
    }

    @Override
    public final Object get() {
        return new CarDataViewModel2(this.storeProvider.get(), this.carRequestProvider.get());
    }
}
