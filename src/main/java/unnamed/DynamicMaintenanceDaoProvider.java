/*
 * Supplies the dynamic-maintenance DAO for injection: each get call resolves the database from its
 * provider and returns that database's dynamicMaintenanceDao, throwing a NullPointerException with
 * the supplied message if the database hands back null.
 */
package unnamed;

import com.pelderio.maintenancerepo.MaintenanceDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DynamicMaintenanceDaoProvider implements Factory {

    private final Provider<MaintenanceDatabase> databaseProvider;

    public DynamicMaintenanceDaoProvider(Provider<MaintenanceDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public final Object get() {
        return Preconditions.checkNotNull(databaseProvider.get().dynamicMaintenanceDao(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
