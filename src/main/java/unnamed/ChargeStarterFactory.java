/*
 * Dagger factory that builds a new ChargeStarter on each get. It passes the current
 * ChargeDataRepository and SrpService provider values through the constructor, in that order.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChargeStarterFactory implements Factory {
    private final Provider<ChargeDataRepository> chargeDataRepositoryProvider;
    private final Provider<SrpService> srpServiceProvider;

    public ChargeStarterFactory(Provider<ChargeDataRepository> chargeDataRepositoryProvider, Provider<SrpService> srpServiceProvider) {
        this.chargeDataRepositoryProvider = chargeDataRepositoryProvider;
        this.srpServiceProvider = srpServiceProvider;
    }

    @Override
    public final Object get() {
        return new ChargeStarter(this.chargeDataRepositoryProvider.get(), this.srpServiceProvider.get());
    }
}
