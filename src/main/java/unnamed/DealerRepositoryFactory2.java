package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new use case on every get; nothing is cached.
 */
public final class DealerRepositoryFactory2 implements Factory {
    private final Provider<DealerRepository> service;

    public DealerRepositoryFactory2(Provider<DealerRepository> service){
        this.service = service;
    }
    @Override
    public final Object get() {
        return new FetchDealerInfoUseCase(service.get());
    }
}
