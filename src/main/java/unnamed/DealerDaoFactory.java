/*
 * Dagger factory that asks the module for a dealer DAO built from the current database instance on
 * each get call. It throws if the module returns null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.pelderio.carrepo.CarsDatabase;

public final class DealerDaoFactory implements Factory {
  private final DealerDaoProvider module;

  private final Provider<CarsDatabase> database;

  public DealerDaoFactory(DealerDaoProvider module, Provider<CarsDatabase> database) {
    this.module = module;
    this.database = database;
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNull(module.provideDealerDao(database.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
