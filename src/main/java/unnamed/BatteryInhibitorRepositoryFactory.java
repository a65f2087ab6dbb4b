/*
 * Dagger factory that builds a new BatteryInhibitorRepository on each get, passing it whatever the
 * ChargeDataRepository provider yields at that moment.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BatteryInhibitorRepositoryFactory implements Factory {
    private final Provider<ChargeDataRepository> chargeDataRepositoryProvider;

    public BatteryInhibitorRepositoryFactory(Provider<ChargeDataRepository> chargeDataRepositoryProvider) {
        this.chargeDataRepositoryProvider = chargeDataRepositoryProvider;
    }

    @Override
    public final Object get() {
        return new BatteryInhibitorRepository(this.chargeDataRepositoryProvider.get());
    }
}
