/*
 * Supplies the DAO from the database's charDao method, fetching the database from its provider on
 * each get call and rejecting a null DAO with a NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.pelderio.carrepo.CarsDatabase;

public final class CharDaoFactory implements Factory {
    private final Provider<CarsDatabase> databaseProvider;

    public CharDaoFactory(final Provider<CarsDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public final Object get() {
        return Preconditions.checkNotNull(databaseProvider.get().charDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
