/*
 * Supplies the battery inhibitor DAO for dependency injection by taking a database from the
 * injected provider on each get call and returning that database's DAO.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import renault.glue.kamareon.KamareonDatabase;

public final class BatteryInhibitorDaoProvider implements Factory {
    private final Provider<KamareonDatabase> databaseProvider;

    public BatteryInhibitorDaoProvider(Provider<KamareonDatabase> provider) {
        this.databaseProvider = provider;
    }

    @Override
    public Object get() {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the
        // database returns a null DAO.
        return (BatteryInhibitorDao) Preconditions.checkNotNull(this.databaseProvider.get().batteryInhibitorDao(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
