/*
 * Dagger factory that builds a new StaticMaintenanceRepository on each get. It passes the
 * MaintenanceRepository2 from the field named maintenanceDao first and the StaticMaintenanceDao
 * from the field named repository second.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MaintenanceSyncFactory implements Factory {
    private final Provider<MaintenanceRepository2> maintenanceDao;
    private final Provider<StaticMaintenanceDao> repository;

    public MaintenanceSyncFactory(Provider<MaintenanceRepository2> maintenanceDao, Provider<StaticMaintenanceDao> repository) {
        this.maintenanceDao = maintenanceDao;
        this.repository = repository;
    }

    @Override
    public final Object get() {
        return new StaticMaintenanceRepository(maintenanceDao.get(), repository.get());
    }
}
