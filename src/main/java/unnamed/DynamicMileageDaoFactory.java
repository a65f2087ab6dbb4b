/*
 * Supplies the DAO from the database's dynamicMileageDao method, taking the database from its
 * provider on each get call; a null DAO raises a NullPointerException instead of being injected.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.pelderio.carrepo.CarsDatabase;

public final class DynamicMileageDaoFactory implements Factory {
    private final Provider<CarsDatabase> databaseProvider;

    public DynamicMileageDaoFactory(final Provider<CarsDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public final Object get() {
        return Preconditions.checkNotNull(databaseProvider.get().dynamicMileageDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
