/*
 * Supplies the CarDao from the provided database's carDao method, rejecting a null result with a
 * NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.pelderio.carrepo.CarsDatabase;

public final class CarDaoModule implements Factory {
    private final Provider<CarsDatabase> databaseProvider;

    public CarDaoModule(final Provider<CarsDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    /**
     * Being static, it can be called with any database directly; get just fetches one from the
     * provider first.
     */
    public static CarDao provideCarDao(CarsDatabase carsDatabase) {
        return Preconditions.checkNotNull(carsDatabase.carDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final Object get() {
        return provideCarDao(databaseProvider.get());
    }

}
