/*
 * Dagger factory that assembles a MaintenanceRepository from a MaintenanceRepository2 and the
 * dynamic maintenance, service history and contract DAOs.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SyncManagerFactory implements Factory {
    private final Provider<MaintenanceRepository2> maintenanceRepositoryProvider;
    private final Provider<DynamicMaintenanceDao> dynamicMaintenanceDaoProvider;
    private final Provider<ServiceHistoryDao> serviceHistoryDaoProvider;
    private final Provider<ContractDao> contractDaoProvider;

    /**
     * Only the providers are stored here; nothing is created until get, so building the factory
     * builds none of the four dependencies.
     */
    public SyncManagerFactory(
            Provider<MaintenanceRepository2> maintenanceRepositoryProvider,
            Provider<DynamicMaintenanceDao> dynamicMaintenanceDaoProvider,
            Provider<ServiceHistoryDao> serviceHistoryDaoProvider,
            Provider<ContractDao> contractDaoProvider
    ) {
        this.maintenanceRepositoryProvider = maintenanceRepositoryProvider;
        this.dynamicMaintenanceDaoProvider = dynamicMaintenanceDaoProvider;
        this.serviceHistoryDaoProvider = serviceHistoryDaoProvider;
        this.contractDaoProvider = contractDaoProvider;
    }

    @Override
    public final Object get() {
        // Each call asks every provider again and passes the values in constructor order, so
        // whether the DAOs are shared depends on how those providers are scoped.
        final MaintenanceRepository ret = new MaintenanceRepository(
                maintenanceRepositoryProvider.get(),
                dynamicMaintenanceDaoProvider.get(),
                serviceHistoryDaoProvider.get(),
                contractDaoProvider.get()
        );
        return ret;
    }
}
