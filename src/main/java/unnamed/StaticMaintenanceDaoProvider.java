/*
 * Provides the static-maintenance DAO for injection: every get call resolves the database through
 * its provider and returns staticMaintenanceDao, throwing a NullPointerException with the supplied
 * message when that DAO is null.
 */
package unnamed;

import com.pelderio.maintenancerepo.MaintenanceDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StaticMaintenanceDaoProvider implements Factory {

    private final Provider<MaintenanceDatabase> databaseProvider;

    public StaticMaintenanceDaoProvider(Provider<MaintenanceDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public final Object get() {
        return Preconditions.checkNotNull(databaseProvider.get().staticMaintenanceDao(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
