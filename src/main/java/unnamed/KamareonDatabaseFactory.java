/*
 * Dependency-injection factory for the database. Each get call takes the current Context and
 * DatabaseFactory from their providers and passes them to the database class's static getInstance
 * method, then returns the result. Preconditions.checkNotNull throws with the message shown if
 * that result is null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

import renault.glue.kamareon.KamareonDatabase;

public final class KamareonDatabaseFactory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<DatabaseFactory> configProvider;

  public KamareonDatabaseFactory(Provider<Context> contextProvider,
      Provider<DatabaseFactory> configProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNull(KamareonDatabase.getInstance(contextProvider.get(), configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
