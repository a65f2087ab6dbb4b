/*
 * Dependency-injection factory for a DAO: each get call fetches the database from its provider and
 * returns its carLocationDao result. Preconditions.checkNotNull turns a null DAO into an exception
 * with the message shown.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import renault.glue.kamareon.KamareonDatabase;

public final class CarLocationDaoFactory implements Factory {
  private final Provider<KamareonDatabase> databaseProvider;

  public CarLocationDaoFactory(Provider<KamareonDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNull(databaseProvider.get().carLocationDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
