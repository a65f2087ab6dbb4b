/*
 * Dagger factory that constructs OtpViewModel with no arguments and then fills its three fields
 * from the providers, so those dependencies are still unset while the constructor runs.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OtpViewModelFactory implements Factory {
    private final Provider<CarRepository> storeProvider;
    private final Provider<ResourceErrorConverter<Void>> requestProvider;
    private final Provider<ConnectionErrorConverter<Boolean>> resultProvider;

    public OtpViewModelFactory(Provider<CarRepository> store, Provider<ResourceErrorConverter<Void>> request, Provider<ConnectionErrorConverter<Boolean>> result) {
        this.storeProvider = store;
        this.requestProvider = request;
        this.resultProvider = result;
    }

    @Override
    public final Object get() {
        // Each get returns a separate model; whether the injected dependencies are shared depends
        // on each provider's own scoping.
        OtpViewModel instance = new OtpViewModel();
        instance.carRepository = this.storeProvider.get();
        instance.kamereonErrorConverter = this.requestProvider.get();
        instance.validOtpCodeErrorConverter = this.resultProvider.get();
        return instance;
    }
}
