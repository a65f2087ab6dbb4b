/*
 * Builds a new DealerMessageService on every get call, handing it the DealersRepository taken from
 * the injected provider at that moment.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DealerMessageServiceFactory implements Factory {
    private final Provider<DealersRepository> dealerRepositoryProvider;

    public DealerMessageServiceFactory(final Provider<DealersRepository> dealerRepositoryProvider) {
        this.dealerRepositoryProvider = dealerRepositoryProvider;
    }

    @Override
    public final Object get() {
        return new DealerMessageService(dealerRepositoryProvider.get());
    }
}
