/*
 * Dagger factory that assembles a ChargeDataRepository. The two services go through the
 * constructor, then six DAOs and the preferences manager are assigned straight into the
 * repository's fields. Each get builds a new repository and calls every provider once; whether a
 * provider hands back a shared or a fresh object is up to that provider.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChargeDataRepositoryFactory implements Factory {
    private final Provider<ChargeService> chargeServiceProvider;
    private final Provider<SrpService> srpServiceProvider;
    private final Provider<ChargeDayDao> chargeDayDaoProvider;
    private final Provider<ChargeModeDao> chargeModeDaoProvider;
    private final Provider<ChargeSummaryDao> chargeSummaryDaoProvider;
    private final Provider<ChargeDao> chargeDaoProvider;
    private final Provider<BatteryInhibitorDao> batteryInhibitorDaoProvider;
    private final Provider<ChargeScheduleDao> chargeScheduleDaoProvider;
    private final Provider<PreferencesManager> prefsProvider;

    public ChargeDataRepositoryFactory(Provider<ChargeService> chargeServiceProvider, Provider<SrpService> srpServiceProvider, Provider<ChargeDayDao> chargeDayDaoProvider, Provider<ChargeModeDao> chargeModeDaoProvider, Provider<ChargeSummaryDao> chargeSummaryDaoProvider, Provider<ChargeDao> chargeDaoProvider, Provider<BatteryInhibitorDao> batteryInhibitorDaoProvider, Provider<ChargeScheduleDao> chargeScheduleDaoProvider, Provider<PreferencesManager> prefsProvider) {
        this.chargeServiceProvider = chargeServiceProvider;
        this.srpServiceProvider = srpServiceProvider;
        this.chargeDayDaoProvider = chargeDayDaoProvider;
        this.chargeModeDaoProvider = chargeModeDaoProvider;
        this.chargeSummaryDaoProvider = chargeSummaryDaoProvider;
        this.chargeDaoProvider = chargeDaoProvider;
        this.batteryInhibitorDaoProvider = batteryInhibitorDaoProvider;
        this.chargeScheduleDaoProvider = chargeScheduleDaoProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public final Object get() {
        // Only the two services are constructor arguments; the rest arrive by field assignment
        // below, so code run inside the ChargeDataRepository constructor sees none of the values
        // from these providers yet.
        ChargeDataRepository repository = new ChargeDataRepository(this.chargeServiceProvider.get(), this.srpServiceProvider.get());
        repository.chargeDayDao = this.chargeDayDaoProvider.get();
        repository.chargeModeDao = this.chargeModeDaoProvider.get();
        repository.chargeSummaryDao = this.chargeSummaryDaoProvider.get();
        repository.chargeDao = this.chargeDaoProvider.get();
        repository.batteryInhibitorDao = this.batteryInhibitorDaoProvider.get();
        repository.chargeScheduleDao = this.chargeScheduleDaoProvider.get();
        // Last of the seven field assignments; the repository is returned only after all of them
        // are done, so callers get a fully wired instance.
        repository.preferencesManager = this.prefsProvider.get();
        return repository;
    }
}
