/*
 * Creates a DealerRepository on each get call from a DealersRepository, a RecordDao, a CarDao and
 * a CarViewModel3, passed in that order. The field names do not match their types: mileageConfig
 * holds the DealersRepository, routeStore the RecordDao, routeApi the CarDao and settings the view
 * model.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RouteViewModelFactory implements Factory {
    private final Provider<DealersRepository> mileageConfig;

    private final Provider<RecordDao> routeStore;

    private final Provider<CarDao> routeApi;

    private final Provider<CarViewModel3> settings;

    public RouteViewModelFactory(Provider<DealersRepository> mileageConfig, Provider<RecordDao> routeStore, Provider<CarDao> routeApi, Provider<CarViewModel3> settings) {
        this.mileageConfig = mileageConfig;
        this.routeStore = routeStore;
        this.routeApi = routeApi;
        this.settings = settings;
    }

    @Override
    public final Object get() {
        return new DealerRepository(mileageConfig.get(), routeStore.get(), routeApi.get(), settings.get());
    }
}
