/*
 * Supplies the contract DAO to the dependency graph: each get call resolves a database from the
 * injected provider, asks it for contractDao, and turns a null result into a NullPointerException
 * carrying the given message.
 */
package unnamed;

import com.pelderio.maintenancerepo.MaintenanceDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContractDaoProvider implements Factory {
    private final Provider<MaintenanceDatabase> databaseProvider;

    public ContractDaoProvider(Provider<MaintenanceDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public final Object get() {
        return Preconditions.checkNotNull(databaseProvider.get().contractDao(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
