/*
 * Dagger factory that assembles a RemoteServiceRepository. The API client, SrpApi and SrpService
 * go through the constructor, then the HTTP cache, the preferences manager and six DAOs are
 * assigned into its fields. Each get builds a new repository and calls every provider once.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.Cache;

public final class RemoteServiceRepositoryFactory implements Factory {
    private final Provider<Kamereon2Api> apiClientProvider;
    private final Provider<SrpApi> srpApiProvider;
    private final Provider<SrpService> srpServiceProvider;
    private final Provider<Cache> cacheProvider;
    private final Provider<PreferencesManager> prefsProvider;
    private final Provider<CarLocationDao> carLocationDaoProvider;
    /**
     * Supplies a BatteryStatusDao, which is stored in the repository's batteryStatusDao field.
     */
    private final Provider<BatteryStatusDao> vehicleStatusDaoProvider;
    private final Provider<HvacStatusDao> hvacStatusDaoProvider;
    private final Provider<ChargeDayDao> chargeDayDaoProvider;
    private final Provider<ChargeModeDao> chargeModeDaoProvider;
    private final Provider<HvacScheduleDao> hvacScheduleDaoProvider;

    public RemoteServiceRepositoryFactory(Provider<Kamereon2Api> apiClientProvider, Provider<SrpApi> srpApiProvider, Provider<SrpService> srpServiceProvider, Provider<Cache> cacheProvider, Provider<PreferencesManager> prefsProvider, Provider<CarLocationDao> carLocationDaoProvider, Provider<BatteryStatusDao> vehicleStatusDaoProvider, Provider<HvacStatusDao> hvacStatusDaoProvider, Provider<ChargeDayDao> chargeDayDaoProvider, Provider<ChargeModeDao> chargeModeDaoProvider, Provider<HvacScheduleDao> hvacScheduleDaoProvider) {
        this.apiClientProvider = apiClientProvider;
        this.srpApiProvider = srpApiProvider;
        this.srpServiceProvider = srpServiceProvider;
        this.cacheProvider = cacheProvider;
        this.prefsProvider = prefsProvider;
        this.carLocationDaoProvider = carLocationDaoProvider;
        this.vehicleStatusDaoProvider = vehicleStatusDaoProvider;
        this.hvacStatusDaoProvider = hvacStatusDaoProvider;
        this.chargeDayDaoProvider = chargeDayDaoProvider;
        this.chargeModeDaoProvider = chargeModeDaoProvider;
        this.hvacScheduleDaoProvider = hvacScheduleDaoProvider;
    }

    @Override
    public final Object get() {
        // Only these three are constructor arguments. The other eight dependencies are set
        // afterwards, so the repository's constructor cannot use them.
        RemoteServiceRepository repository = new RemoteServiceRepository(this.apiClientProvider.get(), this.srpApiProvider.get(), this.srpServiceProvider.get());
        repository.cache = this.cacheProvider.get();
        repository.preferencesManager = this.prefsProvider.get();
        repository.carLocationDao = this.carLocationDaoProvider.get();
        repository.batteryStatusDao = this.vehicleStatusDaoProvider.get();
        repository.hvacStatusDao = this.hvacStatusDaoProvider.get();
        repository.chargeDayDao = this.chargeDayDaoProvider.get();
        repository.chargeModeDao = this.chargeModeDaoProvider.get();
        repository.hvacScheduleDao = this.hvacScheduleDaoProvider.get();
        // Returned only after all eight fields are set.
        return repository;
    }
}
