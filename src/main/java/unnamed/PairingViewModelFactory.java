/*
 * Dagger factory that creates a PairingViewModel on each get and, after construction, assigns its
 * carRepository and kamereonRepository fields from the two providers.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PairingViewModelFactory implements Factory {
    private final Provider<CarRepository> storeProvider;
    private final Provider<RemoteServiceRepository> userProvider;

    public PairingViewModelFactory(Provider<CarRepository> store, Provider<RemoteServiceRepository> user) {
        this.storeProvider = store;
        this.userProvider = user;
    }

    @Override
    public final Object get() {
        PairingViewModel instance = new PairingViewModel();
        instance.carRepository = this.storeProvider.get();
        instance.kamereonRepository = this.userProvider.get();
        return instance;
    }
}
