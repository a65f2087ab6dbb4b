/*
 * Dagger factory building a new DynamicMileageViewModel on every get call from its two providers'
 * current values, repository first and error handler second.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AdvicesDataFactory implements Factory {

    private final Provider<DynamicMileageRepository> service;
    private final Provider<ErrorHandlerAdapter> cache;

    public AdvicesDataFactory(Provider<DynamicMileageRepository> provider, Provider<ErrorHandlerAdapter> provider2) {
        this.service = provider;
        this.cache = provider2;
    }

    @Override
    public final Object get() {
            return new DynamicMileageViewModel(service.get(), cache.get());
    }
}
