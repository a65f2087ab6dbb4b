/*
 * Dagger factory that creates a new CarDataViewModel on each get, passing the CarRepository from
 * its provider to the constructor.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CarDataViewModelProvider implements Factory {
    private final Provider<CarRepository> storeProvider;

    public CarDataViewModelProvider(Provider<CarRepository> store) {
        this.storeProvider = store;
    }

    @Override
    public final Object get() {
        return new CarDataViewModel(this.storeProvider.get());
    }
}
