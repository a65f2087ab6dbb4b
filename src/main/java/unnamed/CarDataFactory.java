/*
 * Dagger factory that builds a new PatchMileageViewModel from the repository provider on each get
 * call, then sets its error converter field from the second provider before returning it. The
 * converter is assigned after the constructor returns, so the constructor never sees it.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.pelderio.carrepo.models.cars.Car;

public final class CarDataFactory implements Factory {

    private final Provider<MileageRepository2> carRepository;
    private final Provider<ResourceErrorConverter2<Car>> carProvider;

    public CarDataFactory(Provider<MileageRepository2> provider, Provider<ResourceErrorConverter2<Car>> provider2) {
        this.carRepository = provider;
        this.carProvider = provider2;
    }

    @Override
    public final Object get() {
        PatchMileageViewModel realCarBatteryStatus = new PatchMileageViewModel(carRepository.get());
        realCarBatteryStatus.genericErrorConverter = this.carProvider.get();
        return realCarBatteryStatus;
    }
}
