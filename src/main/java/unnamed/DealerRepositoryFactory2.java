/*
 * Dagger factory that builds a new FetchDealerInfoUseCase on each get call from one
 * DealersRepository and one CarViewModel3 drawn from its two providers.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DealerRepositoryFactory2 implements Factory {
    private final Provider<DealersRepository> service;
    private final Provider<CarViewModel3> carListCache;

    public DealerRepositoryFactory2(Provider<DealersRepository> service, Provider<CarViewModel3> carListCache){
        this.service = service;
        this.carListCache = carListCache;
    }
    @Override
    public final Object get() {
        return new FetchDealerInfoUseCase(service.get(), carListCache.get());
    }
}
